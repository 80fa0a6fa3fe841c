/*
 * Declares the attach, detach, refresh, dismiss, visibility and task-accessor calls that an
 * overlay host implements.
 */
package unnamed;

public interface AdOverlayHost {

  void onAttach();

  void onDetach();

  void refresh();

  void dismiss();

  boolean isVisible();

  Runnable getTask();

}
