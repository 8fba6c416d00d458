/*
 * Converts between epoch-millisecond timestamps and display text for a chat app. It parses a date
 * string with a pattern, compares calendar days, formats with fixed or caller-supplied patterns,
 * and builds relative labels (yesterday, hours or minutes ago, today) for timelines, call records
 * and chat headers. Formatting uses SimpleDateFormat and Calendar in the device's default time
 * zone and locale, except parsing, which uses English names. The relative-label methods compare
 * the timestamp with the clock read at call time, so the same input yields different text as time
 * passes. Methods taking a Context read string resources or the system 12/24-hour setting, and
 * each call builds fresh formatters with no shared state.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tw.com.eldevan.chat.R;

public class DateTimeUtil {

    /**
     * Pattern for the one-argument getDateStringFromTimestamp: month unpadded, day padded, full
     * weekday name in the default locale, 24-hour time; 3 February at 11:22 gives "2/03 <weekday>
     * 11:22".
     */
    public static final String DEFAULT_DATE_TIME_PATTERN    ="M/dd EEEE HH:mm";

    /**
     * Returns epoch millis for the parsed text, or 0 when the text does not match the pattern,
     * because the ParseException is caught and only logged; callers cannot tell that 0 apart from
     * the epoch itself.
     */
    public static long getTimestampByDateString(String date,String pattern){
        long timestamp=0;
        try {
            SimpleDateFormat sdf= new SimpleDateFormat(pattern, Locale.ENGLISH);
            timestamp= sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Both arguments are decimal millisecond strings. An empty or null aTime returns false without
     * looking at bTime; otherwise both go through Long.parseLong, so non-numeric text throws
     * NumberFormatException.
     */
    public static boolean isSameDay(String aTime, String bTime){
        boolean isSame=false;
        if(!TextUtils.isEmpty(aTime)){
            Calendar aCal=Calendar.getInstance();
            Calendar bCal=Calendar.getInstance();
            Date aDate=new Date(Long.parseLong(aTime));
            Date bDate=new Date(Long.parseLong(bTime));
            aCal.setTime(aDate);
            bCal.setTime(bDate);
            isSame= aCal.get(Calendar.YEAR) == bCal.get(Calendar.YEAR) &&
                    aCal.get(Calendar.DAY_OF_YEAR) == bCal.get(Calendar.DAY_OF_YEAR);
        }
        return isSame;
    }

    /**
     * Two instants are the same day when year and day-of-year match in the default zone; 23:59 and
     * 00:01 of the next day differ in day-of-year, so the result is false.
     */
    public static boolean isSameDay(long aTime, long bTime){
        boolean isSame;
        Calendar aCal=Calendar.getInstance();
        Calendar bCal=Calendar.getInstance();
        Date aDate=new Date(aTime);
        Date bDate=new Date(bTime);
        aCal.setTime(aDate);
        bCal.setTime(bDate);
        isSame= aCal.get(Calendar.YEAR) == bCal.get(Calendar.YEAR) &&
                aCal.get(Calendar.DAY_OF_YEAR) == bCal.get(Calendar.DAY_OF_YEAR);

        return isSame;
    }
    
    /**
     * 
     * @param timestamp
     * @return like 2/03 Saturday 11:22
     */
    public static String getDateStringFromTimestamp(long timestamp) {
    	Calendar cal=Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		Date date=cal.getTime();
    	// Uses the default locale, so the weekday name follows the device language.
    	SimpleDateFormat sdf= new SimpleDateFormat(DEFAULT_DATE_TIME_PATTERN);
    	return sdf.format(date);
    }

    /**
     * Shared formatter used by the task, call-record and chat-header helpers below; the Calendar
     * round trip yields the same Date as new Date(timestamp).
     */
    public static String getDateStringFromTimestamp(long timestamp,String pattern) {
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Date date=cal.getTime();
        SimpleDateFormat sdf= new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     *
     * @param timestamp
     * @return like 2015/02/03 Monday
     */
    public static String getDateStringFromTimestampY_M_D_W(long timestamp) {
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Date date=cal.getTime();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy/MM/dd EEEE");
        return sdf.format(date);
    }

    /**
     *
     * @param timestamp
     * @return like 2015/02/03
     */
    public static String getDateStringFromTimestampY_M_D_T(long timestamp) {
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Date date=cal.getTime();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }
    
    /**
     *
     * @param timestamp
     * @return like 2015.02.03
     */
    public static String getDateStringFromTimestampY_M_D(long timestamp) {
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Date date=cal.getTime();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(date);
    }
    /**
     *
     * @param timestamp
     * @return like 20160127_105751
     */
    public static String getDateStringFromTimestampY_M_D_H_M_S(long timestamp) {
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Date date=cal.getTime();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd_HHmmss");//20160127_105751
        return sdf.format(date);
    }
    /**
     *
     * @param timestamp
     * @return like 20160127_105751.123
     */
    public static String getDateStringFromTimestampY_M_D_H_M_S_MS(long timestamp) {
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Date date=cal.getTime();
        // SSS appends milliseconds, so two names made within the same second still differ unless
        // they fall in the same millisecond.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd_HHmmss.SSS");//20160127_105751.123
        return sdf.format(date);
    }

    /**
     * @param timestamp
     * @return like "hh:mm" in 12-hour clock.
     */
    public static String getTimeFromTimestamp(long timestamp){
        Date dt=new Date(timestamp);
        // hh is the 12-hour field with no AM/PM marker, so 13:05 and 01:05 both give "01:05".
        SimpleDateFormat sdf= new SimpleDateFormat("hh:mm");
        return sdf.format(dt);
    }

    /**
     * Chooses a pattern by comparing with now: different year gives yyyy/MM/dd; same year but
     * different month gives M/dd HH:mm; same month and the date equal to yesterday gives the
     * literal prefix in the pattern plus HH:mm; otherwise M/dd HH:mm. On 1 March, a timestamp from
     * 28 February falls into the month branch and shows "2/28 HH:mm", not the yesterday form.
     */
    public static String getTimeFromTimestampByDiffDate(Context context,long timestamp){
        String result;
        Calendar cal1 = Calendar.getInstance();
        Date dt1 = cal1.getTime();
        SimpleDateFormat sdfY1 = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfM1 = new SimpleDateFormat("MM");
        SimpleDateFormat sdfW1 = new SimpleDateFormat("W");
        SimpleDateFormat sdfD1 = new SimpleDateFormat("EEEE");
        SimpleDateFormat sdfT1 = new SimpleDateFormat("yyyy/MM/dd");

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timestamp);
        Date dt2 = cal2.getTime();

        Calendar calendar = Calendar.getInstance();
        // Yesterday is now minus one calendar day, kept as a yyyy/MM/dd string so it can be
        // compared as text.
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat sdfT2Y = new SimpleDateFormat("yyyy/MM/dd");
        String dtYesterday = sdfT2Y.format(calendar.getTime());

        //若不同年
        if( !sdfY1.format(dt1).equals(sdfY1.format(dt2))){
            result = getDateStringFromTimestampY_M_D_T(timestamp);
        }
        else{//同一年
            if(!sdfM1.format(dt1).equals(sdfM1.format(dt2))){
                result = new SimpleDateFormat("M/dd HH:mm").format(dt2);
            }else{//同一月
                // Format accepts the boxed long directly as a millisecond value, giving the same
                // text as formatting dt2.
                String aYMD=sdfT1.format(timestamp);
                if(aYMD.equals(dtYesterday)){//若為昨日
                    SimpleDateFormat sdfYesterday=new SimpleDateFormat("昨日 HH:mm");
                    result= sdfYesterday.format(dt2);
                }else{
                    result= new SimpleDateFormat("M/dd HH:mm").format(dt2);
                }
            }
        }
        return result;
    }
    
    /**
     * Picks one of four patterns from two tests: the timestamp's year equals the current year, and
     * the system TIME_12_24 setting. A null setting or "24" means 24-hour; any other value, such
     * as "12", selects the a hh:mm form. For example, a same-year timestamp with setting "12" uses
     * MM/dd EEEE a hh:mm.
     */
    public static String getTaskTimeString(Context context, long timestamp) {
    	String format = "";
    	Calendar cal = Calendar.getInstance();
    	int nowYear = cal.get(Calendar.YEAR);
    	int millisecondsYear = getYearFromTimestamp(timestamp);
    	String timeMode = Settings.System.getString(context.getContentResolver(),Settings.System. TIME_12_24);
    	boolean SameYear = nowYear == millisecondsYear;
    	boolean is24 = timeMode == null || timeMode.equals("24");
    	if(SameYear){
    		if(is24){
    			format = "MM/dd EEEE HH:mm";
    		}else{
    			format = "MM/dd EEEE a hh:mm";
    		}
    	}else{
    		if(is24){
    			format = "yyyy/MM/dd EEEE HH:mm";
    		}else{
    			format = "yyyy/MM/dd EEEE a hh:mm";
    		}
    	}
    	
    	return getDateStringFromTimestamp(timestamp, format);
    }
    
    /**
     * Year of the instant in the default time zone.
     */
    public static int getYearFromTimestamp(long timestamp) {
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(timestamp);
    	return cal.get(Calendar.YEAR);
    }
    
    /**
     * Same 12/24 rule as getTaskTimeString: null or "24" gives HH:mm, anything else gives the
     * AM/PM marker plus 12-hour time.
     */
    public static String getTime24Or12FromTimestamp(Context context,long timestamp){
    	String timeMode = Settings.System.getString(context.getContentResolver(),Settings.System. TIME_12_24);
    	Date dt=new Date(timestamp);
    	SimpleDateFormat sdf12 = new SimpleDateFormat("a hh:mm");
    	SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm");
        return timeMode == null || timeMode.equals("24") ? sdf24.format(dt) : sdf12.format(dt);
    }

    /**
     * @param timestamp
     * @return like "2015年02月03日 22:05"
     */
    public static String getTimeFromTimestampForTimeline(Context context, long timestamp){
        // Compares now and the timestamp by week-of-year number, weekday name and day of month.
        // Only the week number is compared, not the year. Different weeks give the full date; the
        // same weekday within that week counts as today; otherwise a day-of-month difference of
        // exactly 1 counts as yesterday.
        String result;

        Calendar cal1 = Calendar.getInstance();
        Date dt1 = cal1.getTime();
        SimpleDateFormat sdfY = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfW = new SimpleDateFormat("w");
        SimpleDateFormat sdfD = new SimpleDateFormat("d");
        SimpleDateFormat sdfT = new SimpleDateFormat("EEEE");
        SimpleDateFormat sdfA = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timestamp);
        Date dt2 = cal2.getTime();

        if( !sdfW.format(dt1).equals(sdfW.format(dt2))){
            result = sdfA.format(dt2);
        }else{
            if(sdfT.format(dt1).equals(sdfT.format(dt2))){
                /*若為同一天*/
                SimpleDateFormat sdfH = new SimpleDateFormat(" HH:mm");
                long nowDateTime = System.currentTimeMillis();
                long diffTime = nowDateTime - timestamp;
                // 大於1小時則顯示小時數
                if (diffTime > (1000 * 60 * 60)) {
                    result = (diffTime / (1000 * 60 * 60)) + context.getString(R.string.s_小時);
                } else {
                    result = (diffTime / (1000 * 60)) + context.getString(R.string.s_分鐘);
                }
            }
            else{//不為同一天
                int intD = Integer.parseInt(sdfD.format(dt1));
                int intTIsD = Integer.parseInt(sdfD.format(dt2));
                // Day-of-month difference only, for example 10 and 9; this runs only after the
                // week numbers matched.
                if(intD-intTIsD==1){//若為昨日
                    SimpleDateFormat sdfYesterday=new SimpleDateFormat(" HH:mm");
                    result =context.getString(R.string.date_time_util_yesterday)+ sdfYesterday.format(dt2);
                }else{//顯示前天以前的日期
                    result = sdfA.format(dt2);
                }
            }
        }
        return result;
    }

    /**
     * Formats a duration in milliseconds. Zero or negative gives "0:00". Under one hour the result
     * is m:ss (65,000 ms gives "1:05"); otherwise h:mm:ss (3,725,000 ms is 3725 s, giving
     * "1:02:05"). The %01d specifier pads nothing, so minutes and hours are unpadded.
     */
    public static String getMinSecByTimestamp(long timestamp){
        String result="0:00";

        if(timestamp<=0){
            return result;
        }else{
            int sec = (int)(timestamp/1000);
            int Hours = sec / 3600;
            if(Hours > 0){
                int Minutes = (sec % 3600) / 60;
                int Seconds = (sec % 3600) % 60 ;
                result = String.format("%01d:%02d:%02d", Hours,Minutes,Seconds);
            }
            else{
                int Minutes = sec / 60;
                int Seconds = sec % 60 ;
                result = String.format("%01d:%02d",Minutes,Seconds);
            }
        }
        return result;
    }

    /**
     * Always mm:ss, with minutes allowed past 59: 3,725,000 ms gives "62:05". Zero or negative
     * gives "00:00". Whole seconds of 0 or 1 (1 to 1999 ms) give "00:01".
     */
    public static String getMinSecByTimestamp2(long timestamp){
        String result="00:00";

        if(timestamp<=0){
            return result;
        }else{
            int sec = (int)(timestamp/1000);

            if(sec>1){
                int Minutes = sec / 60;
                int Seconds = sec % 60 ;
                result = String.format("%02d:%02d",Minutes,Seconds);
            }else{
                result ="00:01";
            }
        }
        return result;
    }

    /**
     * @param timestamp
     * @return today or yesterday label followed by " 13:05", or like "04/21 14:09"
     */
    public static String getTimeFromTimestampForCallRecords(Context context, long timestamp){
        // Compares yyyyMMdd strings for now, yesterday and the timestamp: today gives the today
        // label plus " HH:mm", yesterday gives the yesterday label plus " HH:mm", and anything
        // else gives MM/dd HH:mm with no year.
        String result;

        String todayYmd =getDateStringFromTimestamp(System.currentTimeMillis(),"yyyyMMdd");
        String messageYmd =getDateStringFromTimestamp(timestamp,"yyyyMMdd");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String yesterdayYmd =getDateStringFromTimestamp(yesterday.getTimeInMillis(),"yyyyMMdd");
        if(messageYmd.equals(todayYmd)){
            String showTime=getDateStringFromTimestamp(timestamp," HH:mm");
            result =context.getString(R.string.calendar_event_list_adapter_today)+showTime;
        }else{
            if(messageYmd.equals(yesterdayYmd)){//若為昨日
                String showTime=getDateStringFromTimestamp(timestamp," HH:mm");
                result =context.getString(R.string.calendar_event_list_adapter_yesterday) + showTime;
            }else{
                result = getDateStringFromTimestamp(timestamp,"MM/dd HH:mm");
            }
        }

        return result;
    }

    /**
     * @param timestamp
     * @return today or yesterday label, or a date like "04/21 (Tue)".
     */
    public static String getTimeFromTimestampForChatTopTime(Context context,long timestamp){
        // Today and yesterday give only their labels with no time. Other dates in the current year
        // give MM/dd with the abbreviated weekday in parentheses (E, default locale); dates in
        // other years add yyyy/ in front.
        String result;

        String todayYmd  =getDateStringFromTimestamp(System.currentTimeMillis(),"yyyyMMdd");
        String todayYear =getDateStringFromTimestamp(System.currentTimeMillis(),"yyyy");

        String showYmd =getDateStringFromTimestamp(timestamp,"yyyyMMdd");
        String showYear =getDateStringFromTimestamp(timestamp,"yyyy");

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String yesterdayYmd =getDateStringFromTimestamp(yesterday.getTimeInMillis(),"yyyyMMdd");

        if(showYmd.equals(todayYmd)){
            result =context.getString(R.string.calendar_event_list_adapter_today);
        }
        else{
            if(showYmd.equals(yesterdayYmd)){//若為昨日
                result =context.getString(R.string.calendar_event_list_adapter_yesterday);
            }
            else{
                if(todayYear.equals(showYear)){ //若為今年
                    result = getDateStringFromTimestamp(timestamp, "MM/dd (E)");
                }
                else{
                    result = getDateStringFromTimestamp(timestamp, "yyyy/MM/dd (E)");
                }
            }
        }

        return result;
    }

    /**
     * 獲取系統時間
     */
    public static Long getSysCurrentTimeStamp(){
        Long currentTimeStamp=null;
        try {
            // currentTimeMillis declares no checked exception; the value is returned boxed.
            currentTimeStamp = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTimeStamp;
    }

    /**
     * 跨零点
     */
    public static boolean isEffectiveDate(String nowTime, String startTime, String endTime) {
        // All three arguments are HH:mm strings. Text equal to either bound counts as inside
        // before any parsing; unparsable text returns false. Parsed times all land on the same
        // epoch day, so only hour and minute are compared.
        if (nowTime.equals(startTime) || nowTime.equals(endTime)) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date now = null, beginTime = null, endTimes = null;
        try {
            beginTime = new SimpleDateFormat("HH:mm").parse(startTime);
            endTimes = new SimpleDateFormat("HH:mm").parse(endTime);
            now = new SimpleDateFormat("HH:mm").parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(now);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTimes);

        // A start after the end means the window crosses midnight. For 22:00 to 06:00, now 23:30
        // and 05:00 return true and 12:00 returns false.
        if (begin.after(end)) {
            return now.compareTo(beginTime) >= 0 || now.compareTo(endTimes) <= 0;
        } else {
            // Inside 09:00 to 18:00, now 12:00 makes after and before both true, so the result is
            // true. For 08:00, after is false and before is true, giving false; for 19:00, after
            // is true and before is false, giving false.
            return date.after(begin) == date.before(end);
        }
    }
}
