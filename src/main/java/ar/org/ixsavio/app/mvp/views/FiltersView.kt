/*
 * Filter view that adds nothing to BaseView's context, error and progress callbacks.
 */
package ar.org.ixsavio.app.mvp.views

interface FiltersView : BaseView
