/*
 * An empty model class with no state. It only gives the page its own type.
 */
package tw.com.belveren.core.register.model

class IntroductionNo2PageModel {

}
