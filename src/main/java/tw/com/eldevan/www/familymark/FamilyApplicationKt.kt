package tw.com.eldevan.www.familymark

// Build in tag
val TAG: String by lazy { FamilyApplication::class.java.simpleName }
