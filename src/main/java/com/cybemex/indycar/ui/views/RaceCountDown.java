/*
 * Drives a race countdown display built from single-digit TextViews. Each tick from the superclass
 * timer passes the remaining milliseconds to onTick, which picks the two- or three-digit day
 * layout, splits the time into days, hours, minutes and seconds in printTime, and then forwards
 * the tick to the CountDownInterface. The digit views are the only record of what is shown:
 * printTime and onFinish parse them back into numbers before deciding what to rewrite. Every digit
 * view must therefore always hold an integer string, and resetTimer writes "0" into all of them.
 */
package com.cybemex.indycar.ui.views;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RaceCountDown extends CountDownTimer {

    /**
     * Each view shows one digit, and the First view is the most significant, so a three-digit day
     * count of 123 appears as 1, 2 and 3 in the First, Second and Third views.
     */
    private TextView
            dayThreeDigitFirstValueTxt,
            dayTwoDigitFirstValueTxt,
            hrFirstDigitTxt,
            minFirstDigitTxt,
            scndFirstDigitTxt,
            dayThreeDigitSecondValueTxt,
            dayTwoDigitSecondValueTxt,
            hrSecondDigitTxt,
            minSecondDigitTxt,
            scndSecondDigitTxt,
            dayThreeDigitThirdValueTxt;
    /**
     * Only one of these is visible at a time: the three-digit layout when more than 100 days
     * remain, the two-digit layout otherwise.
     */
    private LinearLayout layoutTwoDigit, layoutThreeDigit;
    /**
     * Receives each tick after the digits are updated, and the finish after they are zeroed.
     */
    private CountDownInterface countDownInterface;

    /**
     * Both layouts are set here from the whole duration, so the right one is already visible
     * before the first tick. 86400000 ms is one day, so the limit is 8,640,000,000 ms, and exactly
     * 100 days takes the two-digit branch because the test is strict.
     */
    public RaceCountDown(long millisInFuture, long countDownInterval,
                  TextView dayThreeDigitFirstValueTxt, TextView dayTwoDigitFirstValueTxt, TextView hrFirstDigitTxt,
                  TextView minFirstDigitTxt, TextView scndFirstDigitTxt, TextView dayThreeDigitSecondValueTxt,
                  TextView dayTwoDigitSecondValueTxt, TextView hrSecondDigitTxt, TextView minSecondDigitTxt,
                  TextView scndSecondDigitTxt, TextView dayThreeDigitThirdValueTxt,LinearLayout layoutTwoDigit,
                  LinearLayout layoutThreeDigit, CountDownInterface countDownInterface) {
        super(millisInFuture, countDownInterval);
        this.dayThreeDigitFirstValueTxt = dayThreeDigitFirstValueTxt;
        this.dayTwoDigitFirstValueTxt = dayTwoDigitFirstValueTxt;
        this.hrFirstDigitTxt = hrFirstDigitTxt;
        this.minFirstDigitTxt = minFirstDigitTxt;
        this.scndFirstDigitTxt = scndFirstDigitTxt;
        this.dayThreeDigitSecondValueTxt = dayThreeDigitSecondValueTxt;
        this.dayTwoDigitSecondValueTxt = dayTwoDigitSecondValueTxt;
        this.hrSecondDigitTxt = hrSecondDigitTxt;
        this.minSecondDigitTxt = minSecondDigitTxt;
        this.scndSecondDigitTxt = scndSecondDigitTxt;
        this.dayThreeDigitThirdValueTxt = dayThreeDigitThirdValueTxt;
        this.layoutTwoDigit = layoutTwoDigit;
        this.layoutThreeDigit = layoutThreeDigit;
        this.countDownInterface = countDownInterface;
        if(millisInFuture > 86400000L*100) {
            layoutThreeDigit.setVisibility(View.VISIBLE);
            layoutTwoDigit.setVisibility(View.GONE);
        } else {
            layoutThreeDigit.setVisibility(View.GONE);
            layoutTwoDigit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Checked again on every tick, so the display switches to the two-digit layout once the
        // remaining time drops to 100 days or less.
        if(millisUntilFinished > 86400000L*100) {
            layoutThreeDigit.setVisibility(View.VISIBLE);
            layoutTwoDigit.setVisibility(View.GONE);
        } else {
            layoutThreeDigit.setVisibility(View.GONE);
            layoutTwoDigit.setVisibility(View.VISIBLE);
        }
        // Digits are written before the listener is called, so the listener sees the updated
        // views.
        printTime(millisUntilFinished);
        countDownInterface.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Reads the shown digits back as numbers; Integer.parseInt throws NumberFormatException if
        // any view holds text that is not an integer.
        int totalDaysThreeDigit = (Integer.parseInt(dayThreeDigitFirstValueTxt.getText()
                .toString().trim()) * 100) + (Integer.parseInt(dayThreeDigitSecondValueTxt
                .getText().toString().trim()) * 10) + (Integer.parseInt(dayThreeDigitThirdValueTxt
                .getText().toString().trim()));

        int totalDaysTwoDigit = (Integer.parseInt(dayTwoDigitFirstValueTxt
                .getText().toString().trim()) * 10) + (Integer.parseInt(dayTwoDigitSecondValueTxt
                .getText().toString().trim()));

        int totalHours = (Integer.parseInt(hrFirstDigitTxt.getText().
                toString().trim()) * 10) + Integer.parseInt(hrSecondDigitTxt.getText().
                toString().trim());

        int totalMinute = (Integer.parseInt(minFirstDigitTxt.getText().
                toString().trim()) * 10) + Integer.parseInt(minSecondDigitTxt.getText().
                toString().trim());

        int totalSecond = (Integer.parseInt(scndFirstDigitTxt.getText().
                toString().trim()) * 10) + Integer.parseInt(scndSecondDigitTxt.getText().
                toString().trim());

        // Each group is cleared only when it reads above zero, so a group already showing zero is
        // left as it is before the listener is told the countdown ended.
        if(totalHours > 0) {
            setTimeText(hrFirstDigitTxt, "0");
            setTimeText(hrSecondDigitTxt, "0");
        }
        if(totalMinute > 0) {
            setTimeText(minFirstDigitTxt, "0");
            setTimeText(minSecondDigitTxt, "0");
        }
        if(totalSecond > 0) {
            setTimeText(scndFirstDigitTxt, "0");
            setTimeText(scndSecondDigitTxt, "0");
        }
        if(totalDaysTwoDigit > 0) {
            setTimeText(dayTwoDigitFirstValueTxt, "0");
            setTimeText(dayTwoDigitSecondValueTxt, "0");
        }
        if(totalDaysThreeDigit > 0) {
            setTimeText(dayThreeDigitFirstValueTxt, "0");
            setTimeText(dayThreeDigitSecondValueTxt, "0");
            setTimeText(dayThreeDigitThirdValueTxt, "0");
        }

        countDownInterface.onFinish();
    }

    private void printTime(long mills) {
        // Values currently shown, rebuilt from the digit views, are used below to skip rewriting
        // days, hours and minutes that have not changed.
        int previousDayThreeDigitValue = (Integer.parseInt(dayThreeDigitFirstValueTxt
                .getText().toString().trim()) * 100) + (Integer.parseInt(
                dayThreeDigitSecondValueTxt.getText().toString().trim()) * 10)
                + (Integer.parseInt(dayThreeDigitThirdValueTxt.getText()
                .toString().trim()));

        int previousDayTwoDigitValue = (Integer.parseInt(dayTwoDigitFirstValueTxt.
                getText().toString().trim()) * 10) + (Integer.parseInt(dayTwoDigitSecondValueTxt
        .getText().toString().trim()));

        int previousHour = (Integer.parseInt(hrFirstDigitTxt.
                getText().toString().trim()) * 10) + (Integer.parseInt(hrSecondDigitTxt
                .getText().toString().trim()));
        int previousMinute = (Integer.parseInt(minFirstDigitTxt.getText().toString().
                trim()) * 10) + (Integer.parseInt(minSecondDigitTxt.getText().toString().trim()));
        int days;
        int hours;
        int minute;
        int second;
        // The nested thresholds set the leading units to zero for short times, and the outer else
        // covers a day or more. For example, 90,061,000 ms is 1 day (86,400,000) with 3,661,000
        // left, which is 1 hour, 1 minute and 1 second. Minutes and seconds are taken as
        // remainders of mills itself, which works because a day is a whole number of hours and an
        // hour is a whole number of minutes.
        if (mills < DateUtils.DAY_IN_MILLIS) {
            if (mills < DateUtils.HOUR_IN_MILLIS) {
                if (mills < DateUtils.MINUTE_IN_MILLIS) {
                    days = 0;
                    hours = 0;
                    minute = 0;
                    // Integer division truncates, so 59,999 ms shows 59 seconds and anything under
                    // 1000 ms shows 0.
                    second = (int) (mills / DateUtils.SECOND_IN_MILLIS);
                } else {
                    days = 0;
                    hours = 0;
                    minute = (int) (mills / DateUtils.MINUTE_IN_MILLIS);
                    second = (int) (mills % DateUtils.MINUTE_IN_MILLIS
                            / DateUtils.SECOND_IN_MILLIS);
                }
            } else {
                days = 0;
                long hour = mills / DateUtils.HOUR_IN_MILLIS;
                hours = (int) hour;
                long minModule = mills % DateUtils.HOUR_IN_MILLIS;
                minute = (int) (minModule / DateUtils.MINUTE_IN_MILLIS);
                long secModule = mills % DateUtils.MINUTE_IN_MILLIS;
                second = (int) (secModule / DateUtils.SECOND_IN_MILLIS);
            }
        } else {
            long day = mills / DateUtils.DAY_IN_MILLIS;
            days = (int) day;
            long hourModule = mills % DateUtils.DAY_IN_MILLIS;
            hours = (int) (hourModule / DateUtils.HOUR_IN_MILLIS);
            long minModule = mills % DateUtils.HOUR_IN_MILLIS;
            minute = (int) (minModule / DateUtils.MINUTE_IN_MILLIS);
            long secModule = mills % DateUtils.MINUTE_IN_MILLIS;
            second = (int) (secModule / DateUtils.SECOND_IN_MILLIS);
        }

        // Both day groups are updated whether or not they are visible, so the hidden layout is
        // already correct when onTick swaps layouts.
        if (previousDayThreeDigitValue != days) {
            String dayString = String.valueOf(days);
            // Takes the last three characters of the day count and pads with "0" on the left, so 7
            // days gives 0, 0, 7 and 45 days gives 0, 4, 5.
            setTimeText(dayThreeDigitFirstValueTxt,
                    dayString.length() >= 3 ? String.valueOf(dayString.charAt(dayString.length() - 3)) : "0");
            setTimeText(dayThreeDigitSecondValueTxt,
                    dayString.length() >= 2 ? String.valueOf(dayString.charAt(dayString.length() - 2)) : "0");

            setTimeText(dayThreeDigitThirdValueTxt,
                    dayString.length() >= 1 ? String.valueOf(dayString.charAt(dayString.length() - 1)) : "0");
        }

        if (previousDayTwoDigitValue != days) {
            String dayString = String.valueOf(days);
            // Keeps only the last two characters, so 7 gives 0, 7, and a count of 100 or more
            // shows just its last two digits.
            setTimeText(dayTwoDigitFirstValueTxt,
                    dayString.length() >= 2 ? String.valueOf(dayString.charAt(dayString.length() - 2)) : "0");
            setTimeText(dayTwoDigitSecondValueTxt,
                    dayString.length() >= 1 ? String.valueOf(dayString.charAt(dayString.length() - 1)) : "0");
        }

        if (previousHour != hours) {
            String hourString = String.valueOf(hours);
            // Hours are below 24 in every branch, so the string has one or two characters; a
            // single character gets a leading 0, so 5 becomes 0, 5.
            setTimeText(hrFirstDigitTxt,
                    hourString.length() == 1 ? "0" : String.valueOf(hourString.charAt(0)));
            setTimeText(hrSecondDigitTxt,
                    hourString.length() == 1 ? hourString : String.valueOf(hourString.charAt(1)));
        }
        if (previousMinute != minute) {
            String minuteString = String.valueOf(minute);
            // Uses the same padding as hours; minutes are below 60 in every branch.
            setTimeText(minFirstDigitTxt,
                    minuteString.length() == 1 ? "0" : String.valueOf(minuteString.charAt(0)));
            setTimeText(minSecondDigitTxt,
                    minuteString.length() == 1 ? minuteString : String.valueOf(minuteString.charAt(1)));
        }
        // Seconds are rewritten on every call without comparing them to the shown value.
        String secondString = String.valueOf(second);
        setTimeText(scndFirstDigitTxt,
                secondString.length() == 1 ? "0" : String.valueOf(secondString.charAt(0)));
        setTimeText(scndSecondDigitTxt,
                secondString.length() == 1 ? secondString : String.valueOf(secondString.charAt(1)));
    }

    private void setTimeText(TextView view, String value) {
        view.setText(value);
    }

    /**
     * Writes "0" into all eleven digit views, which also leaves parseable text for printTime and
     * onFinish.
     */
    public void resetTimer() {
        setTimeText(hrFirstDigitTxt, "0");
        setTimeText(hrSecondDigitTxt, "0");
        setTimeText(minFirstDigitTxt, "0");
        setTimeText(minSecondDigitTxt, "0");
        setTimeText(scndFirstDigitTxt, "0");
        setTimeText(scndSecondDigitTxt, "0");
        setTimeText(dayThreeDigitFirstValueTxt, "0");
        setTimeText(dayThreeDigitSecondValueTxt, "0");
        setTimeText(dayThreeDigitThirdValueTxt, "0");
        setTimeText(dayTwoDigitFirstValueTxt, "0");
        setTimeText(dayTwoDigitSecondValueTxt, "0");
    }
}
