/*
 * Retrofit API that sends the guest token header, an empty metadata part and the file as a
 * multipart POST to "images". It returns the created image as an ImageDTO.
 */
package com.torsarel.precheck.image

import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageService {
    @Multipart
    @POST("images")
    suspend fun uploadImage(
        @Header("guest-token") guestToken: String,
        @Part("resourceDTO") resourceDTO: NewImageDTO,
        @Part file: MultipartBody.Part): ImageDTO
}
