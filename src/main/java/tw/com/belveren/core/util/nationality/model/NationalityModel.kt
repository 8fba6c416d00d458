/*
 * Holds one nullable tag name string, which stays null until set.
 */
package tw.com.belveren.core.util.nationality.model

class NationalityModel {

	var tagName: String? = null
}
