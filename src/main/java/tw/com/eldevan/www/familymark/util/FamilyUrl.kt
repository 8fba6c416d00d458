package tw.com.eldevan.www.familymark.util

/**
 * Computed once, on first read, from the FamilyUrl class name.
 */
internal val TAG: String by lazy { FamilyUrl::class.java.simpleName }
