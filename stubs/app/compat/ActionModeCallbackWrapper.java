package app.compat;

public interface ActionModeCallbackWrapper extends androidx.appcompat.view.ActionMode.Callback {
}
