package com.torsarel.precheck.image

/**
 * Has no fields; it is sent as the "resourceDTO" part of ImageService.uploadImage.
 */
class NewImageDTO
