/*
 * Collects a job seeker's registration through two chained spinners: the states come from one
 * request in onCreate, and choosing a state fetches its townships. Both spinners put a prompt at
 * position 0, so spinner position p maps to list index p - 1 and the prompt maps to id -1. stateId
 * and townshipId hold the current choices as ids. State and township replies go through a
 * ViewModel-scoped StateAndTownshipController and come back as showStateAndTownship and
 * onStateTownshipsLoaded.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.StateAndTownshipCallback
import app.network.callbacks.StateAndTownshipController
import app.network.callbacks.TownshipByStateListCallback
import app.network.contracts.StateAndTownshipView
import app.priority.AlertDialogBuilder
import app.ui.binding.SeekerRegisterBinding
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.StateVO
import com.solsavan.ojfm.model.TownshipVO
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.requests.TownshipByStateIdRequest
import com.solsavan.ojfm.networks.responses.StateAndTownshipResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse

/**
 * A job seeker's registration: name, phone, e-mail, the state and township (from the server),
 * password and the terms; the server sends an OTP and the OTP screen verifies the phone.
 */
class SeekerRegisterActivity : RegisterFormActivity(), StateAndTownshipView {

    companion object {
        /** Read, and ignored, by the click listeners. */
        const val companionMarker = 0
        const val REQUEST_CODE = 0
    }

    lateinit var binding: SeekerRegisterBinding

    /** A job seeker (UserVO.regType 3). */
    @JvmField
    val regType = 3

    /** The chosen state and township; -1 until one is chosen. */
    @JvmField
    var stateId = -1

    @JvmField
    var townshipId = -1

    /**
     * Assigned near the end of onCreate; the state listener only uses it on a real selection, and
     * that needs the state list from the request sent after the assignment.
     */
    private lateinit var locations: StateAndTownshipController
    private lateinit var stateSpinner: AppCompatSpinner
    private lateinit var townshipSpinner: AppCompatSpinner
    /**
     * Both lists are kept in the same order as their spinner entries after the prompt.
     */
    private var states: List<StateVO> = emptyList()
    private var townships: List<TownshipVO> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeekerRegisterBinding.inflate(layoutInflater)
        val toolbar = ToolbarBinding.bind(requireView(binding.root, R.id.toolbar))
        setContentView(binding.root)

        toolbar.title.text = getString(R.string.str_register)
        toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 12))
        requireView<View>(binding.root, R.id.tv_terms).setOnClickListener(ScreenClickListener(17, this))
        requireView<View>(binding.root, R.id.btn_register).setOnClickListener(ClickHandler2(15, this))

        stateSpinner = requireView(binding.root, R.id.sp_state)
        townshipSpinner = requireView(binding.root, R.id.sp_township)
        stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "select" prompt.
                val state = if (position == 0) -1 else states[position - 1].id!!
                // Selecting the state that is already held does nothing, so the loaded townships
                // and the chosen township are kept.
                if (state == stateId) return
                stateId = state
                // The old state's townships are cleared before the new request, so a township of
                // another state cannot stay chosen while the new list loads.
                showTownships(emptyList())
                // Picking the prompt only clears the townships; no request is sent for -1.
                if (stateId != -1) {
                    ApiClient.getService().getTownshipByStateId(TownshipByStateIdRequest(stateId))
                        .enqueue(TownshipByStateListCallback(locations))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        townshipSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each new township adapter starts again at the prompt, which gives -1.
                townshipId = if (position == 0) -1 else townships[position - 1].id!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Before any state is chosen, the township spinner shows just its prompt.
        showTownships(emptyList())

        locations = ViewModelProvider(this)[StateAndTownshipController::class.java]
        locations.view = this
        ApiClient.getService().getStateAndTownshipList(EmptyRequest()).enqueue(StateAndTownshipCallback(locations))
    }

    private fun showTownships(list: List<TownshipVO>) {
        townships = list
        // Reset together with the list, since the new adapter starts at the prompt.
        townshipId = -1
        townshipSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.str_select_township)) + list.map { it.name.orEmpty() }
        )
    }

    override fun showStateAndTownship(response: StateAndTownshipResponse) {
        // A null reply or a null state list leaves only the prompt.
        states = response.data?.stateList.orEmpty()
        stateSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.str_select_state)) + states.map { it.name.orEmpty() }
        )
    }

    override fun onStateTownshipsLoaded(response: TownshipByStateIdResponse) {
        showTownships(response.data?.townshipList.orEmpty())
    }

    /**
     * These handlers only show text and do not touch the loader.
     */
    override fun showMessage(message: String, code: String) {
        showMessage(this, message)
    }

    override fun onSessionExpired(message: String, code: String) {
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
