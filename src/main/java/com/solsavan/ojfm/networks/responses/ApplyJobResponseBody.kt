/*
 * Declares no properties, so every key inside 'data' is dropped when parsed.
 */
package com.solsavan.ojfm.networks.responses

class ApplyJobResponseBody
