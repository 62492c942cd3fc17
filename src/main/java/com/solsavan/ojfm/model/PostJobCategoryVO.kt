package com.solsavan.ojfm.model

/**
 * The job category of the post-job and subscribe screens is the same JSON object as JobCategoryVO.
 */
typealias PostJobCategoryVO = JobCategoryVO
