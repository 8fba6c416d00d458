/*
 * A single-method callback that hands a Category to its implementer; reflection exceptions may
 * escape it.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Category

interface CategoryCallback {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun showCategory(category: Category)

}
