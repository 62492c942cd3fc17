/*
 * Adds nothing beyond the inherited base response fields.
 */
package com.solsavan.ojfm.networks.responses

class EmptyResponse: BaseResponse() {
}
