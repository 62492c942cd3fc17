/*
 * Has no properties, so Gson serializes it as an empty JSON object.
 */
package com.solsavan.ojfm.networks.requests

class EmptyRequest
