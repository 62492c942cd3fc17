/*
 * Binds the generic object response to SeekerAlertResponseBody as its body type.
 */
package com.solsavan.ojfm.networks.responses

class SeekerAlertResponse : BaseObjectResponse<SeekerAlertResponseBody>()
