/*
 * Immutable holder of payment method id, promo code and subscription plan id.
 */
package com.solsavan.ojfm.networks.requests

data class SubscribeBlackBoxRequest(
    val paymentMethodId: String,
    val promoCode: String,
    val subscriptionPlanId: String
)
