package com.solsavan.ojfm.networks.responseJsonPraser

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.solsavan.ojfm.networks.responses.BaseResponse

class JsonCatchParser {

    companion object {
        // Returns the first error message of an API error body, or "1001" when the response code is "1001"
        fun getApiErrorJsonData(errorString: String): String {
            // Kept only when responseCode is "1001" or the body is empty (Gson gives null); every
            // other successful parse overwrites it.
            var message = "1001"
            try {
                val jsonParser = JsonParser()
                val jsonObject = jsonParser.parse(errorString)
                val gson = Gson()

                val errorResponse = gson.fromJson(jsonObject, BaseResponse::class.java)
                errorResponse?.let {
                    if (it.responseCode != "1001") {
                        if (errorResponse.error != null && errorResponse.error!!.isNotEmpty()) {
                            // Only the first entry is reported; a null errorMessage becomes the
                            // text "null".
                            message = errorResponse.error!![0].errorMessage.toString()
                        } else {
                            // With no errorList entries, responseMessage is used instead, giving
                            // "null" if absent.
                            message = errorResponse.responseMessage.toString()
                        }
                    }
                }
            } catch (e: JsonParseException) {
                // Malformed JSON also lands here, since JsonSyntaxException extends
                // JsonParseException.
                message = e.message.toString()
            }
            return message
        }
    }
}
