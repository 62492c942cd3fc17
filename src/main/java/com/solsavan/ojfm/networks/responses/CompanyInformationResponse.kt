/*
 * Types the generic single-object response with CompanyInformationVO, so its data is read-only
 * outside parsing.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.CompanyInformationVO

class CompanyInformationResponse : BaseObjectResponse<CompanyInformationVO>()
