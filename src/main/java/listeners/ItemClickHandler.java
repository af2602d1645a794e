package listeners;

/** Told when a row of a list is tapped, with its position and item (a list-row click listener). */
public interface ItemClickHandler extends app.widget.OnItemClickListener {
}
