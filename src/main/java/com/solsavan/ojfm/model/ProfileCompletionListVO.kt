package com.solsavan.ojfm.model

/**
 * A row of the "my CVs" list: the uploaded CV form, shown by its name and opened from its filePath.
 */
typealias ProfileCompletionListVO = CVFormVO
