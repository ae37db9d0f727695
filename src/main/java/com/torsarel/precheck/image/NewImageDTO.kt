package com.torsarel.precheck.image

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Has no fields; it is sent as the "resourceDTO" part of ImageService.uploadImage. The Jackson
 * annotation lets it be written as an empty object, which Jackson otherwise refuses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NewImageDTO
