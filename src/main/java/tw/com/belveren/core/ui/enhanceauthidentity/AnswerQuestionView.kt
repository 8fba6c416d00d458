/*
 * A compound view where the user picks a security question from a spinner and types an answer of
 * up to 50 characters. setQuestion fills the spinner with a prompt row at position 0 and the
 * question texts after it. Picking a row stores the chosen Question locally and in the bound
 * AuthIdentityBaseModel's question field, then enables the answer box. In the layout editor only
 * the raw layout is inflated, so mBinding stays unset there.
 */
package tw.com.belveren.core.ui.enhanceauthidentity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.databinding.BelverenSdkCustomViewAnswerQuestionViewBinding
import tw.com.belveren.core.register.model.AuthIdentityBaseModel

class AnswerQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Initialized only outside edit mode.
     */
    lateinit var mBinding: BelverenSdkCustomViewAnswerQuestionViewBinding
    lateinit var mListQuestions: ArrayList<Question>
    /**
     * Set only by the spinner listener; getQuestionID before any selection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSelectedQuestion: Question

    init {
        // Edit mode skips the binding and listeners and only inflates the layout for preview.
        if (isInEditMode) {
            inflate(context, R.layout.belveren_sdk_custom_view_answer_question_view, this)
        } else {
            mBinding =
                BelverenSdkCustomViewAnswerQuestionViewBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
            mBinding.etAnswer.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Shows the length as "n/50", e.g. "12/50".
                    val counter = "${editable?.length}/50"
                    mBinding.tvCountAnswer.text = counter
                    // The counter switches to the max color only at exactly 50 characters.
                    mBinding.tvCountAnswer.setTextColor(
                        resources.getColor(
                            if (mBinding.etAnswer.text.length == 50) R.color.belveren_answer_counter_max_color else R.color.belveren_answer_counter_color
                        )
                    )
                }
            })
            // The counter hides on blur unless the answer has reached 50 characters.
            mBinding.etAnswer.setOnFocusChangeListener { _, hasFocus ->
                mBinding.tvCountAnswer.visibility =
                    if (!hasFocus && mBinding.etAnswer.text.length < 50) View.INVISIBLE else View.VISIBLE
            }
            // Starts with an empty list, so the spinner holds only the prompt row.
            setQuestion(ArrayList())
        }
    }

    fun setModel(authIdentityBaseModel: AuthIdentityBaseModel) {
        mBinding.mModel = authIdentityBaseModel
    }

    fun getAnswer(): String {
        return mBinding.etAnswer.text.toString()
    }

    fun getQuestionID(): Long {
        return mSelectedQuestion.ID
    }

    /**
     * questionID picks the initial selection. The default 0 matches any question whose ID is 0.
     */
    fun setQuestion(listQuestions: ArrayList<Question>, questionID: Long = 0) {
        mListQuestions = listQuestions
        val adapterListQuestions = ArrayList<String?>()
        listQuestions.forEach {
            adapterListQuestions.add(it.Desc)
        }
        // The prompt is inserted at index 0, so spinner position p maps to mListQuestions[p - 1].
        adapterListQuestions.add(0, "請選擇題目進行答覆")
        mBinding.spinnerQuestion.let {
            val adapter = object : ArrayAdapter<String?>(
                it.context,
                R.layout.belveren_sdk_custom_view_answer_question_item_spinner,
                adapterListQuestions
            ) {
                // The first item is only a prompt and cannot be picked
                override fun isEnabled(position: Int): Boolean = position != 0
            }
            adapter.setDropDownViewResource(R.layout.belveren_sdk_spinner_option)
            it.adapter = adapter

            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The prompt row is greyed and resets the selection to Question.NOT_SET
                    // without updating the model.
                    if (position == 0) {
                        (view as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                it.context,
                                R.color.belveren_sdk_gray_9c9b9b
                            )
                        )
                        this@AnswerQuestionView.mSelectedQuestion = Question.NOT_SET
                    } else {
                        // For example, position 2 selects mListQuestions[1].
                        this@AnswerQuestionView.mSelectedQuestion = mListQuestions[position - 1]
                        // The update is skipped if setModel has not been called.
                        this@AnswerQuestionView.mBinding.mModel?.question?.set(
                            this@AnswerQuestionView.mSelectedQuestion
                        )
                        mBinding.etAnswer.apply {
                            isEnabled = true
                            requestFocus()
                        }
                        mBinding.layoutAnswer.visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        // Adds 1 to skip the prompt row. For IDs [5, 9] and questionID 9, selection 2 is chosen.
        // If several IDs match, the last one wins.
        listQuestions.forEachIndexed { index, question ->
            if (question.ID == questionID)
                mBinding.spinnerQuestion.setSelection(index + 1)
        }
    }
}
