/*
 * Holds the simple class names of the tab screens that onBackPressed sends back to MainActivity.
 */
@file:JvmName("BaseActivityKt")

package tw.com.eldevan.www.familymark.base

import tw.com.eldevan.www.familymark.member.MemberActivity
import tw.com.eldevan.www.familymark.pay.PayBarcodeActivity
import tw.com.eldevan.www.familymark.point.PointActivity
import tw.com.eldevan.www.familymark.preorder.PreorderActivity

private val TAG: String by lazy { BaseActivity::class.java.simpleName }

/**
 * Matched by simple name; MainActivity is not listed, so back on that screen pops normally.
 */
internal val TAB_CLASS = arrayOf(
        PreorderActivity::class.java.simpleName,
        PointActivity::class.java.simpleName,
        PayBarcodeActivity::class.java.simpleName,
        MemberActivity::class.java.simpleName
)
