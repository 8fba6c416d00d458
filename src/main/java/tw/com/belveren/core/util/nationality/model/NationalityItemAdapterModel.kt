/*
 * Holds the observable label text shown for one nationality list row.
 */
package tw.com.belveren.core.util.nationality.model

import androidx.databinding.ObservableField

class NationalityItemAdapterModel {
	/**
	 * 國籍
	 */
	val nationalityName: ObservableField<String> = ObservableField()
}
