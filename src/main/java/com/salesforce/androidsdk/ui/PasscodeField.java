/*
 * Renders a passcode entry field as a row of circles instead of characters, and keeps input at the
 * end of the text. onDraw reads the expected passcode length from the SDK's PasscodeManager. When
 * that length is known, it draws one outlined circle per expected character and overlays filled
 * circles from the same start. Otherwise only filled circles are drawn, starting near the left
 * margin. The insertion action mode and suggestions are turned off, and onSelectionChanged pins
 * the cursor to the end of the text.
 */
package com.salesforce.androidsdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.security.PasscodeManager;

import com.salesforce.androidsdk.R;

@SuppressLint("AppCompatCustomView")
public class PasscodeField extends EditText {

    /**
     * Slot count used only to centre the row when the passcode length is unknown; no outlines are
     * drawn for these slots.
     */
    private static final int PASSCODE_LENGTH = 8;
    private static final int DOT_DIAMETER_DP = 22;
    private static final int STROKE_WIDTH_DP = 2;
    private static final int MIN_MARGIN_DP = 20;
    private static final int DOT_SPACING_DP = 16;

    public PasscodeField(Context context) {
        super(context);
        setupInsertionCallback();
    }

    public PasscodeField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInsertionCallback();
    }

    public PasscodeField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupInsertionCallback();
    }

    /**
     * Every constructor calls this. Returning false from onCreateActionMode cancels the insertion
     * action mode, so the floating menu offered at the cursor, such as paste, does not appear.
     */
    private void setupInsertionCallback() {
        // Suppresses the insertion action mode (paste menu) on this field.
        ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                // Not used
            }
        };
        setCustomInsertionActionModeCallback(mActionModeCallback);
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        final PasscodeManager passcodeManager = SalesforceSDKManager.getInstance().getPasscodeManager();
        final boolean isPasscodeEnabled = passcodeManager.getPasscodeLengthKnown();
        final int passcodePlaceholderLength = passcodeManager.getPasscodeLength();
        // Despite the name this is the display density, which turns each dp constant into pixels;
        // at density 2.0 a dot is 44 px across.
        final float fontScale = getResources().getDisplayMetrics().density;
        final float dotDiameter = DOT_DIAMETER_DP * fontScale;
        final float strokeWidth = STROKE_WIDTH_DP * fontScale;
        final float minMargin = MIN_MARGIN_DP * fontScale;
        final float spaceBetweenDots = DOT_SPACING_DP * fontScale;
        final Paint paint = new Paint();
        final Paint dotPaint = new Paint();
        final int color = getResources().getColor(R.color.passcode_dot);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        dotPaint.setColor(color);

        final int dotsToDraw = isPasscodeEnabled ? passcodePlaceholderLength : PASSCODE_LENGTH;
        final float yButton = getHeight() / (float) 2.0;
        // Start x for a centred row: the width minus all diameters and gaps, plus twice the stroke
        // per dot, halved. At density 1, width 400 and 4 dots this is (400 - 88 - 48 + 16) / 2 =
        // 140, giving centres at 140, 178, 216 and 254.
        float x = ((getWidth() - dotsToDraw * dotDiameter) - ((dotsToDraw - 1) * spaceBetweenDots) + dotsToDraw * strokeWidth * 2) / 2;
        float xButton = x;

        if (isPasscodeEnabled) {
            // Outlined placeholders for the known passcode length.
            int i = 0;
            for (int j = 0; j < passcodePlaceholderLength; j++) {
                canvas.drawCircle(xButton + i, yButton, dotDiameter / 2, paint);
                // The offset is an int, so each step is truncated to whole pixels after the float
                // spacing is added.
                i += dotDiameter + spaceBetweenDots;
            }
        } else {
            // For an unknown length the start is capped at the minimum margin; at density 1 and
            // width 400 the eight-slot start is 72, so filled dots begin at 20.
            xButton = (xButton > minMargin) ? minMargin : xButton;
        }

        // Filled dots for the characters entered so far.
        int j = 0;
        // super.onDraw is not called, so the typed characters themselves are not drawn; one filled
        // circle per character appears, starting at the same x as the outlines.
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(xButton + j, yButton, dotDiameter / 2, dotPaint);
            j += dotDiameter + spaceBetweenDots;
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        final CharSequence text = getText();
        // Only a null text or a cursor collapsed at the end reaches the superclass; any other
        // cursor or range is moved to the end, so input cannot be placed or selected mid-passcode.
        if (text == null || (selStart == text.length() && selEnd == text.length())) {
            super.onSelectionChanged(selStart, selEnd);
            return;
        }
        setSelection(text.length(), text.length());
    }
}
