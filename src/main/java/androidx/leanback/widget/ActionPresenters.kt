// Leanback's presenter selector of detail actions (its constructor is package-private in leanback 1.0.0).
package androidx.leanback.widget

fun newActionPresenterSelector(): PresenterSelector = ActionPresenterSelector()
