package com.solsavan.ojfm.networks

import com.google.gson.Gson
import com.solsavan.ojfm.model.MyJobsVO
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonLayerTest {

    @Test
    fun errorBodyGivesItsFirstErrorOrTheSessionCode() {
        assertEquals("Wrong password", JsonCatchParser.getApiErrorJsonData(
            """{"responseCode":"1000","responseMessage":"Failed","errorList":[{"errorMessage":"Wrong password"},{"errorMessage":"x"}]}"""))
        assertEquals("Failed", JsonCatchParser.getApiErrorJsonData("""{"responseCode":"1000","responseMessage":"Failed","errorList":[]}"""))
        assertEquals("1001", JsonCatchParser.getApiErrorJsonData("""{"responseCode":"1001","responseMessage":"Session expired"}"""))
    }

    @Test
    fun repliesAreReadUnderTheirSerializedNames() {
        val login = Gson().fromJson("""{"responseCode":"1","data":{"id":7,"sessionId":"abc","regType":3}}""", LoginResponse::class.java)
        assertEquals("1", login.responseCode)
        assertEquals(7, login.data!!.id)
        assertEquals("abc", login.data!!.sessionId)
        assertEquals(3, login.data!!.regType)
        assertEquals("Cook", Gson().fromJson("""{"name":"Cook","jobCategoryName":"Hotel"}""", MyJobsVO::class.java).name)
    }
}
