package ui.anim;

/**
 * Maps the elapsed fraction of an animation to its progress; the curves below are its kinds.
 */
public interface Easing {
}
