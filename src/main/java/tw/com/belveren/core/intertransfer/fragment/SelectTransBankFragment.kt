/*
 * Shows a searchable list of banks and hands the tapped bank back to the screen that opened this
 * one. Search text goes to the view model, and each list it publishes is copied into the adapter.
 * A tapped bank is written to the previous back-stack entry's saved state under FIELD_CLICK_BANK,
 * and then this page is popped. onViewCreated sets up the views and observers before calling
 * getList, so the first list the view model emits already has an observer.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import tw.com.belveren.core.util.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentSelectTransBankBinding
import tw.com.belveren.core.intertransfer.BankInfoAdapter
import tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel

class SelectTransBankFragment : BaseMVVMFragment<BankInfoViewModel>() {

    companion object {
        /**
         * Key under which the selected bank is stored in the previous destination's
         * savedStateHandle, where the opening screen reads it back.
         */
        const val FIELD_CLICK_BANK = "FIELD_CLICK_BANK"
        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(): SelectTransBankFragment {
            val fragment = SelectTransBankFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentSelectTransBankBinding

    /**
     * Built lazily on first access in initView, after the view model exists; the !! throws if
     * mViewModel is still null then.
     */
    private val mAdapter: BankInfoAdapter by lazy { BankInfoAdapter(requireContext(), mViewModel!!) }

    private val mNavController : NavController by lazy { findNavController() }

    private lateinit var mListener: BaseFragmentListener

    /**
     * The host activity must implement BaseFragmentListener. A failed cast is only logged, and the
     * isInitialized check then turns it into a NullPointerException, so a wrong host fails here at
     * attach instead of later in onResume.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (!::mListener.isInitialized) throw NullPointerException("${this.javaClass.name} listener is null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_trans_bank, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setViewModelObserve()
        // Called only after the observers are registered, so the fetched list reaches the adapter.
        mViewModel?.getList()
    }

    private fun initView() {
        mBinding.etSearch.clearFocus()
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
        // After every edit, the full current text is sent to searchBank, which filters the list
        // that mBankList then republishes.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mViewModel?.searchBank(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        with(mBinding.rvList) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        mBinding.etSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    mViewModel?.searchBank(editable.toString())
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
        }
    }

    private fun setViewModelObserve() {
        mViewModel?.apply {
            mBankList.observeLifeCycle {
                // A fresh copy is passed each time, so the adapter never holds the view model's
                // own list instance.
                mAdapter.submitList(it.toMutableList())
            }
            mClickItem.observeLifeCycle {
                // If there is no previous entry, the safe call skips the write but the page is
                // still popped.
                mNavController.previousBackStackEntry?.savedStateHandle?.set(FIELD_CLICK_BANK, it)
                mNavController.popBackStack()
            }
            responseExample.observeLifeCycle{
                Toast.makeText(requireContext(), it.rtnMsg, Toast.LENGTH_LONG).show()
            }
            // A null destination id is ignored, so only a real action id triggers navigation.
            actionIdNextPageSettingInterTrans.observeLifeCycle {
                it?.let {
                    mNavController.navigate(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title and close icon are set again on every resume, which restores them when the
        // user returns here from another page.
        mListener.appBarUpdater.setPageTitle(requireContext().getString(R.string.text_inter_trans_select_bank_page_title),
                R.drawable.ic_close)
    }

}
