/*
 * Draws a car marker for the track map: a state-list background drawable with the car number
 * centred over it. setCar stores the car, measures its number text and calls updateCarInfo.
 * updateCarInfo derives leader, lead-lap, pit, favorite, following and lap-behind flags from the
 * car's overall results and the Track, and calls setState only when one of them changes. setState
 * picks the background's state set and the text colour. draw then paints the background inside
 * this drawable's bounds with the number on top, while getMeasuredWidth and getMeasuredHeight give
 * the size a layout should reserve.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.ui.map.Car;
import com.jalnenix.mobile.vzw.indycar.ui.map.Track;
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.erp.service.ErpService;
import com.cybemex.indycar.model.enums.ErpOverallMarker;
import com.cybemex.indycar.model.enums.SessionType;

public class CarDrawable extends Drawable {
    /**
     * A paint to use with text drawing
     */
    private final TextPaint textPaint = new TextPaint();

    /**
     * Set by setCar and null until then; draw paints nothing while it is null.
     */
    private Car car;

    private String carNumberText;
    private float textWidth;
    private Drawable driverPositionDrawable;
    Context context;

    /**
     * False until the first updateCarInfo that finds results and a track, so that call always
     * applies a state even if every flag is false.
     */
    private boolean isInfoInitialized = false;
    private boolean isLeader;
    private boolean isInPit;
    private boolean isLeadLap;
    private boolean isFollowingDriver;
    private boolean isFavoriteDriver;
    private boolean isBehindlap;


    /**
     * Largest of the text width, the text size and the background's intrinsic width, fixed once in
     * init.
     */
    private int maxDimension;
    private int maxDimensionHeight;


    public CarDrawable(Context context) {
        init(context);
    }

    /**
     * Requires setCar to have run, because it reads the car's results. It does nothing when the
     * results or the track are null. The cached flags keep repeated calls cheap, since the
     * background state is only reset on a change.
     */
    public void updateCarInfo(Track track) {

        ErpMessageModel.ErpOverallResults result = car.getErpOverallResults();
        if (result != null && track != null ){
            boolean isLeader =result.rank == 1;
            // A car counts as on the lead lap unless the session is a race and its lap count
            // differs from the track's completed laps. For example, in a race with 50 completed
            // laps a car with 49 is not on the lead lap, while outside a race any count passes.
            boolean isLeadLap = !(track.getSessionType() == SessionType.RACE && track.getCompletedLaps() != result.laps);;
            boolean isInPit = ErpOverallMarker.getMarker(result.marker) == ErpOverallMarker.IN_PIT;
            boolean isFavorite = track.isFavoriteDriversVisible() && track.isFavoriteDriver(result.getRcDriverId());
            String uniqueID = ErpService.getUniqueId(result.getDriverId(),result.carNumber);
            boolean isFollowingDriver = track.isFollowingDriversVisible() && track.isFollowingDriver(uniqueID);



            // Only set when the track shows lap-behind drivers, and then true for any car that is
            // off the lead lap or is not the leader.
            boolean isLapBehind= track.isLapBehindDriverVisible() && (!isLeadLap || !isLeader);

            // All six flags are compared so that a change in any one of them refreshes the
            // background state and the text colour.
            if (!isInfoInitialized || this.isLeader != isLeader
                    || this.isInPit != isInPit
                    || this.isLeadLap != isLeadLap
                    || this.isFollowingDriver != isFollowingDriver
                    || this.isFavoriteDriver != isFavorite
                    || this.isBehindlap != isLapBehind) {


                this.isLeader = isLeader;
                this.isInPit = isInPit;
                this.isLeadLap = isLeadLap;
                this.isFavoriteDriver = isFavorite;
                this.isFollowingDriver = isFollowingDriver;
                this.isBehindlap = isLapBehind;
                isInfoInitialized = true ;
                setState(isLeader, isLeadLap, isFavorite,isFollowingDriver,isLapBehind,isInPit);
            }

        }

    }


    /**
     * Inner initialization method
     */
    private void init(Context context) {
        this.context = context;
        // The font and size must be set here before setCar measures the number text with this
        // paint.
        textPaint.setTypeface(FontHelper.getFont(context, FontHelper.Font.INDUSTRY_BLACK));
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.driver_position_text_size));
        driverPositionDrawable = context.getResources().getDrawable(R.drawable.driver_number_selector);
        maxDimension = Math.max((int)Math.max(textWidth,textPaint.getTextSize()),driverPositionDrawable.getIntrinsicWidth());
        maxDimensionHeight = Math.max((int)Math.max(textWidth,textPaint.getTextSize()),driverPositionDrawable.getIntrinsicHeight());
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car, Track track) {
        // Passing the same car again skips re-measuring and the info update. The car must be
        // non-null, since equals is called on it.
        if (car.equals(this.car)) return;
        this.car = car;
        this.carNumberText = car.getCarNumber();
        // Width in pixels of the number at the current font, used by draw to centre it
        // horizontally.
        this.textWidth = Layout.getDesiredWidth(carNumberText, textPaint);;
        updateCarInfo(track);

    }


    /**
     * Precedence is leader, then lead-lap driver, then lap-behind driver; within each, favorite
     * wins over following, which wins over neither. Being in the pit replaces the leader or down
     * state with state_inpit. When none of the three top-level flags is true, neither the
     * background state nor the text colour changes.
     */
    private void setState(boolean isLeader,boolean isLeaderLapDriver, boolean isFavorite,boolean isFollowing, boolean isLapBehindDriver,boolean isInPit) {
       if(isLeader) {
           if (isFavorite) {
               if (isInPit) {
                   driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_favorite});
               } else {
                   driverPositionDrawable.setState(new int[]{R.attr.state_leader, R.attr.state_favorite});
               }


           } else if(isFollowing)
           {
               if(isInPit) {
                   driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_following});
               }
               else{ driverPositionDrawable.setState(new int[]{R.attr.state_leader, R.attr.state_following});}
           }
           else {
               if(isInPit) {
                   driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_leader});
               }
               else{ driverPositionDrawable.setState(new int[]{R.attr.state_leader});}
           }
           // Leaders and lead-lap drivers always get black text.
           textPaint.setColor(Color.BLACK);
       }
       else if(isLeaderLapDriver)
       {
           if (isFavorite) {
               if (isInPit) {
                   driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_favorite});
               } else {
               driverPositionDrawable.setState(new int[]{R.attr.state_favorite});
               }

           }
           else if(isFollowing)
               {
                   if(isInPit) {
                       driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_following});
                   }
                   else{ driverPositionDrawable.setState(new int[]{R.attr.state_following});}
           }
           else {
               if(isInPit) {
                   driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_leader});
               }
               else{ driverPositionDrawable.setState(new int[]{});}
           }
           textPaint.setColor(Color.BLACK);
       }
       else if(isLapBehindDriver)
       {
            if(isFavorite)
            {
                if (isInPit) {
                    driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_favorite});
                    // Lap-behind cars get white text on the down background, but black text when
                    // in the pit.
                    textPaint.setColor(Color.BLACK);
                } else {
                    driverPositionDrawable.setState(new int[]{R.attr.state_down, R.attr.state_favorite});
                    textPaint.setColor(Color.WHITE);
                }
            }
            else if(isFollowing)
            {
                if(isInPit) {
                    driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_following});
                    textPaint.setColor(Color.BLACK);
                }
                else{driverPositionDrawable.setState(new int[]{R.attr.state_down,R.attr.state_following});
                    textPaint.setColor(Color.WHITE);}

            }
            else
            {
                if(isInPit) {
                    driverPositionDrawable.setState(new int[]{R.attr.state_inpit, R.attr.state_down});
                    textPaint.setColor(Color.BLACK);
                }
                else{driverPositionDrawable.setState(new int[]{R.attr.state_down});
                    textPaint.setColor(Color.WHITE);}
            }
       }
    }

    public int getMeasuredWidth()
    {
        return maxDimension;
    }

    public int getMeasuredHeight()
    {

        // Favorite or following cars also use the width-based size for their height, giving a
        // square box; other cars use the height-based size.
        return !isFollowingDriver && !isFavoriteDriver ? maxDimensionHeight : maxDimension;
    }

    /**
     * Keeps the position drawable in the same bounds as this drawable
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        // Sharing bounds makes the background fill exactly the area this drawable is placed in.
        driverPositionDrawable.setBounds(bounds);
    }

    /**
     * Does actual drawing
     */
    @Override
    public void draw(Canvas canvas) {
        if (car != null) {
            driverPositionDrawable.draw(canvas);

            int cx = getBounds().centerX();
            int cy = getBounds().centerY();



            // Subtracting half the text width from the centre x centres the number horizontally.
            // The baseline sits 0.375 of the text size below the centre, e.g. 15 px for a 40 px
            // font, so the glyphs appear roughly vertically centred.
            canvas.drawText(carNumberText,
                    cx - textWidth / 2,
                    cy + (textPaint.getTextSize() * 0.75f / 2),
                    textPaint);
        }
    }

    /**
     * Returns an opacity of drawing
     *
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
