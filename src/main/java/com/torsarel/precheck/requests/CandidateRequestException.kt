/*
 * Unchecked exception whose message is supplied through the overridden message property.
 */
package com.torsarel.precheck.requests

class CandidateRequestException(
    override val message: String,
) : RuntimeException()
