/*
 * Contract for attaching and detaching a view of type MvpView.
 */
package ar.org.ixsavio.app.mvp.presenters

interface Presenter<MvpView>
{
  fun attachMvpView(view: MvpView)

  fun detachMvpView()
}
