/*
 * Callback taking RedirectData, whose implementations may throw the reflective lookup exceptions
 * it declares.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.RedirectData

interface RedirectListener2   { @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class) fun onRedirect ( bean : RedirectData ) }
