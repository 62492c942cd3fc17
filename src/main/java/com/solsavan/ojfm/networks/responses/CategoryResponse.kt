/*
 * Binds the generic object response to CategoryResponseBody as its body type.
 */
package com.solsavan.ojfm.networks.responses

class CategoryResponse : BaseObjectResponse<CategoryResponseBody>()
