/*
 * Names the database file, the schema version and the table that CoffeeDB uses.
 */
package tw.com.eldevan.www.familymark.coffee

internal const val DATABASE_NAME: String = "coffee.db"// 由上而下定義資料庫名稱、版本與表格名稱
internal const val DATABASE_VERSION: Int = 2
internal const val TABLE_NAME: String = "favior"
