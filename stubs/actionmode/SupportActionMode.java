package actionmode;

public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
