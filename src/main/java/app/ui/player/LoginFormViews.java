/*
 * Holds a login form's views: constraint root, submit button, two text inputs, logo, a frame, six
 * rows, a SoftCheckScrollview and footer text, each as a final reference.
 */
package app.ui.player;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.player.app.widget.SoftCheckScrollview;

public final class LoginFormViews {
    public final ConstraintLayout root;
    public final Button submitButton;
    /**
     * emailInput and passwordInput are both EditText and adjacent in the constructor, so swapping
     * them compiles and points each field at the other input.
     */
    public final EditText emailInput;
    public final EditText passwordInput;
    public final ImageView logo;
    public final FrameLayout frame;
    /**
     * The six rows carry only ordinal names; which row is which follows solely from the order the
     * caller passes them.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    /**
     * Stored as SoftCheckScrollview rather than a plain scroll view so its own members stay
     * reachable without a cast.
     */
    public final SoftCheckScrollview scrollView;
    public final TextView footerText;
    public LoginFormViews(ConstraintLayout root, Button submitButton, EditText emailInput, EditText passwordInput, ImageView logo, FrameLayout frame, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, SoftCheckScrollview scrollView, TextView footerText) {
        this.root = root;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logo = logo;
        this.frame = frame;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }
}
