/*
 * Tests JsonCatchParser.getApiErrorJsonData against four error bodies, checking which text each
 * one yields: an errorList message, the responseMessage, or the responseCode.
 */
package com.solsavan.ojfm.networks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonLayerTest {

    @Test
    fun errorBodyGivesItsFirstErrorOrTheSessionCode() {
        assertEquals("Wrong password", JsonCatchParser.getApiErrorJsonData(
            """{"responseCode":"1000","responseMessage":"Failed","errorList":[{"errorMessage":"Wrong password"},{"errorMessage":"x"}]}"""))
        assertEquals("Failed", JsonCatchParser.getApiErrorJsonData("""{"responseCode":"1000","responseMessage":"Failed","errorList":[]}"""))
        // With no errorList and code 1001, the code itself comes back rather than the "Session
        // expired" message.
        assertEquals("1001", JsonCatchParser.getApiErrorJsonData("""{"responseCode":"1001","responseMessage":"Session expired"}"""))
        assertEquals("1001", JsonCatchParser.getApiErrorJsonData("")) // an empty body keeps the default
    }
}
