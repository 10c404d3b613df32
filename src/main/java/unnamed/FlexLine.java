package unnamed;

/** A line of a flex layout, as referenced by FlexLayoutParams.line; it has no members of its own. */
public class FlexLine {
}
