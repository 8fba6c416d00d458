/*
 * Holds one page's detection and guide settings as mutable fields: seven whole numbers and nine
 * texts. The constructor marks every field unset, the setters fill fields one at a time, and the
 * getters read them back with no checks. toString joins all sixteen fields in declaration order,
 * each behind a label rebuilt at runtime. Every label is derived from values returned by the Key*
 * classes, so the label text depends on what those classes return.
 */
package tw.com.eldevan.www.familymark.cgi.config;

import textcodec.CharCodec;
import textcodec.KeyBase;
import textcodec.KeyDelta;
import textcodec.KeyMask;
import textcodec.KeyOffset;
import textcodec.KeyPivot;
import textcodec.KeySalt;
import textcodec.KeySeed;
import textcodec.KeyShift;
import textcodec.KeyedDecoder;
import textcodec.LabelDecoder;
import textcodec.PairDecoder;
import textcodec.SimpleDecoder;
import app.ui.StringCursor;
import textcodec.TextDecoder;

public class PageConfig
{
    private int Index;

	private int AutoDetectThreshold;
	
	private String AutoDetectingHint;
	
	private int BlackScreenTransparency;

	private String DetectBorderColor;
	
	private String DetectGuideHint;
	
	private String DetectGuideTitle;
	
	private int DetectHintDisplayTimeout;
	
	private int DetectPageSize;
	
	private String DetectPreviewGuideHint;
	
	private String EditPageGuideTitle;
	
	private int Orientation;
	
	private int Mode;
	
	private String NextStepButtonText;
	
	private String ScreenOrientationHint;
	
	private String ScreenOrientation180Hint;


    //Constructor
    public PageConfig()
    {
        // Numbers start at -999 and texts at null, both meaning not set yet. No setter rejects
        // these values, so a field that is read before its setter runs, or that was set back to a
        // marker, reads as unset.
        this.Index = -999;
        this.AutoDetectThreshold = -999;
        this.AutoDetectingHint = null;
        this.BlackScreenTransparency = -999;
        this.DetectBorderColor = null;
        this.DetectGuideHint = null;
        this.DetectGuideTitle = null;
        this.DetectHintDisplayTimeout = -999;
        this.DetectPageSize = -999;
        this.DetectPreviewGuideHint = null;
        this.EditPageGuideTitle = null;
        this.Orientation = -999;
        this.Mode = -999;
        this.NextStepButtonText = null;
        this.ScreenOrientationHint = null;
        this.ScreenOrientation180Hint = null;        
    }


    /**
     * The accessors store and return values as given, with no range or null checks; a caller can
     * therefore put -999 or null back into any field.
     */
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getAutoDetectThreshold() {
        return AutoDetectThreshold;
    }

    public void setAutoDetectThreshold(int autoDetectThreshold) {
        AutoDetectThreshold = autoDetectThreshold;
    }

    public String getAutoDetectingHint() {
        return AutoDetectingHint;
    }

    public void setAutoDetectingHint(String autoDetectingHint) {
        AutoDetectingHint = autoDetectingHint;
    }

    public int getBlackScreenTransparency() {
        return BlackScreenTransparency;
    }

    public void setBlackScreenTransparency(int blackScreenTransparency) {
        BlackScreenTransparency = blackScreenTransparency;
    }

    public String getDetectBorderColor() {
        return DetectBorderColor;
    }

    public void setDetectBorderColor(String detectBorderColor) {
        DetectBorderColor = detectBorderColor;
    }

    public String getDetectGuideHint() {
        return DetectGuideHint;
    }

    public void setDetectGuideHint(String detectGuideHint) {
        DetectGuideHint = detectGuideHint;
    }

    public int getDetectHintDisplayTimeout() {
        return DetectHintDisplayTimeout;
    }

    public void setDetectHintDisplayTimeout(int detectHintDisplayTimeout) {
        DetectHintDisplayTimeout = detectHintDisplayTimeout;
    }

    public int getDetectPageSize() {
        return DetectPageSize;
    }

    public void setDetectPageSize(int detectPageSize) {
        DetectPageSize = detectPageSize;
    }

    public String getDetectPreviewGuideHint() {
        return DetectPreviewGuideHint;
    }

    public void setDetectPreviewGuideHint(String detectPreviewGuideHint) {
        DetectPreviewGuideHint = detectPreviewGuideHint;
    }

    public int getOrientation() {
        return Orientation;
    }

    public void setOrientation(int orientation) {
        Orientation = orientation;
    }

    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public String getNextStepButtonText() {
        return NextStepButtonText;
    }

    public void setNextStepButtonText(String nextStepButtonText) {
        NextStepButtonText = nextStepButtonText;
    }

    public String getScreenOrientationHint() {
        return ScreenOrientationHint;
    }

    public void setScreenOrientationHint(String screenOrientationHint) {
        ScreenOrientationHint = screenOrientationHint;
    }

    public String getScreenOrientation180Hint() {
        return ScreenOrientation180Hint;
    }

    public void setScreenOrientation180Hint(String screenOrientation180Hint) {
        ScreenOrientation180Hint = screenOrientation180Hint;
    }

    public String getDetectGuideTitle() {
        return DetectGuideTitle;
    }

    public void setDetectGuideTitle(String detectGuideTitle) {
        DetectGuideTitle = detectGuideTitle;
    }

    public String getEditPageGuideTitle() {
        return EditPageGuideTitle;
    }

    public void setEditPageGuideTitle(String editPageGuideTitle) {
        EditPageGuideTitle = editPageGuideTitle;
    }


    @Override
    public String toString()
    {
        // StringBuilder.append returns the same builder, so every after* variable below names this
        // one object. The order of the chain alone fixes the order of the output.
        StringBuilder builder = new StringBuilder();

        // Field labels are stored encoded and decoded at runtime
        int indexBase = KeyBase.value();
        int indexConst = (0x6603e90b | 0xe0e774ee) & (~1711532299 | ~-521702162);
        // The form (a | b) & (~a | ~b) is a XOR b, so indexMask is KeyBase.value() XOR a fixed
        // constant. The same pattern builds most of the keys below.
        int indexMask = (indexBase | indexConst) & (~indexBase | ~indexConst);
        int indexKey = KeyOffset.value();
        // The form ~m & k | ~k & m is also XOR. The short cast keeps only the low 16 bits, so
        // 0x12345 would become 0x2345.
        short indexShift = (short) (~indexMask & indexKey | ~indexKey & indexMask);
        // The array is sized to the label's char count. Each pass writes one slot, and new
        // String(codes, 0, length) reads only the filled slots.
        int[] indexCodes = new int["".length()];
        StringCursor indexCursor = new StringCursor("");
        int indexLength = 0;
        while (indexCursor.hasNext()) {
            int codePoint = indexCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each value is decoded, reduced by shift XOR position, and re-encoded. With a decoded
            // 100, shift 3 and position 1: 3 ^ 1 = 2, giving 98.
            indexCodes[indexLength] = codec.encode(codec.decode(codePoint) - (indexShift ^ indexLength));
            // (n & 1) + (n | 1) equals n + 1. For n = 2 it gives 0 + 3 = 3; for n = 3 it gives 1 +
            // 3 = 4. The position therefore advances one slot per pass.
            indexLength = (indexLength & 1) + (indexLength | 1);
        }
        // An int field is appended in decimal, so an unset number shows as -999.
        StringBuilder afterIndex = builder.append(new String(indexCodes, 0, indexLength)).append(Index);

        int thresholdConst = ~562544474 & 0x1f2f17cd | ~523179981 & 0x2187bf5a;
        int thresholdMask = ~-1051256929 & thresholdConst | ~thresholdConst & 0xc157179f;
        int thresholdSeed = KeyMask.value() ^ 0xb6e171a0;
        int thresholdMaskKey = KeyMask.value();
        // Both the shift and the offset are KeyMask.value() XOR a derived value, cut to 16 bits.
        short thresholdShift = (short) (~thresholdMask & thresholdMaskKey | ~thresholdMaskKey & thresholdMask);
        int thresholdSeedKey = KeyMask.value();
        short thresholdOffset = (short) (~thresholdSeed & thresholdSeedKey | ~thresholdSeedKey & thresholdSeed);
        int[] thresholdCodes = new int["".length()];
        StringCursor thresholdCursor = new StringCursor("");
        int thresholdLength = 0;
        while (thresholdCursor.hasNext()) {
            int codePoint = thresholdCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int sum = thresholdShift + thresholdLength + codec.decode(codePoint);
            int carry = thresholdOffset;
            // This loop adds carry into sum without using +. Each pass keeps the differing bits
            // and moves the shared bits one place left. For 5 + 3 the pairs are (6,2), (4,4),
            // (0,8), (8,0), giving 8. Here each value becomes decoded + shift + position + offset.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            thresholdCodes[thresholdLength] = codec.encode(sum);
            thresholdLength = (thresholdLength & 1) + (thresholdLength | 1);
        }
        StringBuilder afterThreshold = afterIndex.append(new String(thresholdCodes, 0, thresholdLength)).append(AutoDetectThreshold);

        int hintFirst = KeyBase.value() ^ (~-17736909 & 0x7815b3b1 | ~2014688177 & 0xfef15b33);
        int hintSecond = ~-461450986 & 0x1b817f14 | ~461471508 & 0xe47ed116;
        short hintShift = (short) (KeyShift.value() ^ hintFirst);
        int hintKey = KeyShift.value();
        // decodePair takes two 16-bit keys, each derived from KeyShift.value(). A null
        // AutoDetectingHint is appended as the four letters null.
        StringBuilder afterHint = afterThreshold.append(TextDecoder.decodePair("", hintShift,
                (short) (~hintSecond & hintKey | ~hintKey & hintSecond))).append(AutoDetectingHint);

        int separatorKey = KeySeed.value();
        // The separator is KeySeed.value() XOR a constant, and the char cast keeps the low 16
        // bits. It is computed once and reused. It follows every text field and never a number
        // field.
        int separator = ~-1149330939 & separatorKey | ~separatorKey & 0xbb7e9a05;
        StringBuilder afterHintSeparator = afterHint.append((char) separator);

        int transparencyConst = (0x174f459a | 0xe8b09ac1) & (~391071130 | ~-391079231);
        int transparencyKey = KeySalt.value();
        // The transparency label needs only one key: KeySalt.value() XOR a constant.
        StringBuilder afterTransparency = afterHintSeparator.append(LabelDecoder.decodeShifted("",
                (short) ((transparencyKey | transparencyConst) & (~transparencyKey | ~transparencyConst)))).append(BlackScreenTransparency);

        int borderKey = KeyPivot.value();
        int borderConst = 0x713b6467 ^ 0xaebcdb6f;
        int borderSecond = KeyShift.value() ^ (~-666586995 & 0x4d4cd90b | ~1296881931 & 0xd844b08d);
        // The border label's two keys are both XORed with KeySeed.value(). decodeForward is used
        // here, while the timeout label below uses decodeBackward.
        StringBuilder afterBorderColor = afterTransparency.append(PairDecoder.decodeForward("",
                (short) (KeySeed.value() ^ (borderKey | borderConst) & (~borderKey | ~borderConst)), (short) (KeySeed.value() ^ borderSecond))).append(DetectBorderColor)
                .append((char) separator);

        int guideHintKey = KeySalt.value();
        int guideHintConst = ~-395329338 & 0x562c96d7 | ~1445762775 & 0xe86fc0c6;
        int guideHintMask = (guideHintKey | guideHintConst) & (~guideHintKey | ~guideHintConst);
        int guideHintShiftKey = KeyShift.value();
        // The guide hint shift is KeySalt.value() XOR a constant, XORed again with
        // KeyShift.value().
        short guideHintShift = (short) (~guideHintMask & guideHintShiftKey | ~guideHintShiftKey & guideHintMask);
        int[] guideHintCodes = new int["".length()];
        StringCursor guideHintCursor = new StringCursor("");
        int guideHintLength = 0;
        while (guideHintCursor.hasNext()) {
            int codePoint = guideHintCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int carry = codec.decode(codePoint);
            // (a & b) + (a | b) equals a + b. For 6 and 3 it gives 2 + 7 = 9. With the carry loop,
            // each value becomes decoded + shift + position.
            int sum = (guideHintShift & guideHintLength) + (guideHintShift | guideHintLength);
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            guideHintCodes[guideHintLength] = codec.encode(sum);
            // This loop advances its position with a plain increment, which gives the same step as
            // the bit forms used elsewhere.
            guideHintLength++;
        }
        StringBuilder afterGuideHint = afterBorderColor.append(new String(guideHintCodes, 0, guideHintLength)).append(DetectGuideHint).append((char) separator);

        int guideTitleConst = 0x2b9482b7 ^ 0xd46b2833;
        int guideTitleKey = KeySeed.value();
        StringBuilder afterGuideTitle = afterGuideHint.append(TextDecoder.decodeShifted("",
                (short) ((guideTitleKey | guideTitleConst) & (~guideTitleKey | ~guideTitleConst)))).append(DetectGuideTitle).append((char) separator);

        int timeoutBase = KeyBase.value();
        int timeoutConst = (0x37e61b99 | 0xb102f4e2) & (~937827225 | ~-1325206302);
        int timeoutMask = (timeoutBase | timeoutConst) & (~timeoutBase | ~timeoutConst);
        int timeoutSeed = KeyDelta.value() ^ 0x9ee85d6f;
        int timeoutMaskKey = KeyMask.value();
        int timeoutSeedKey = KeyMask.value();
        // This one chain appends two labels and two numbers, the timeout and then the page size,
        // with no separator between them.
        StringBuilder afterPageSize = afterGuideTitle.append(PairDecoder.decodeBackward("",
                (short) ((timeoutMaskKey | timeoutMask) & (~timeoutMaskKey | ~timeoutMask)), (short) ((timeoutSeedKey | timeoutSeed) & (~timeoutSeedKey | ~timeoutSeed))))
                .append(DetectHintDisplayTimeout)
                .append(TextDecoder.decodeMasked("",
                (short) (KeyShift.value() ^ (0x4b476852 ^ 0x2ba3a071 ^ 0x9f1b0a7d)))).append(DetectPageSize);

        int previewConst = (0x19035f74 | 0xe6fcd9f8) & (~419651444 | ~-419636744);
        int previewSecond = KeyShift.value() ^ (0x10955afa | 0x859d281f) & (~278223610 | ~-2053298145);
        int previewKey = KeySalt.value();
        // The preview label's first key is KeySalt.value() XOR a constant. The second key is
        // KeySalt.value() XOR KeyShift.value() XOR another constant.
        StringBuilder afterPreviewHint = afterPageSize.append(LabelDecoder.decodePair("",
                (short) ((previewKey | previewConst) & (~previewKey | ~previewConst)), (short) (KeySalt.value() ^ previewSecond))).append(DetectPreviewGuideHint)
                .append((char) separator);

        int editKey = KeyDelta.value();
        int editMask = ~-1628933770 & editKey | ~editKey & 0x9ee87176;
        int editSeed = (0x634b7bf3 | 0x14481b0a) & (~1665891315 | ~340269834) ^ 0x88fca1c4;
        int editShiftKey = KeyShift.value();
        // editShift is KeyShift.value() XOR a mask derived from KeyDelta.value(). editOffset is
        // KeyShift.value() XOR a value built only from constants.
        short editShift = (short) ((editShiftKey | editMask) & (~editShiftKey | ~editMask));
        int editOffsetKey = KeyShift.value();
        short editOffset = (short) (~editSeed & editOffsetKey | ~editOffsetKey & editSeed);
        int[] editCodes = new int["".length()];
        StringCursor editCursor = new StringCursor("");
        int editLength = 0;
        while (editCursor.hasNext()) {
            int codePoint = editCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int decoded = codec.decode(codePoint);
            int sum = editShift;
            int carry = editLength;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // The first carry loop made sum = shift + position. Adding the offset next makes each
            // value decoded - (shift + position) + offset. For decoded 50, shift 2, position 1 and
            // offset 4, the result is 51.
            int difference = decoded - sum;
            int offsetCarry = editOffset;
            while (offsetCarry != 0) {
                int partial = difference ^ offsetCarry;
                offsetCarry = (difference & offsetCarry) << 1;
                difference = partial;
            }
            editCodes[editLength] = codec.encode(difference);
            editLength = (editLength & 1) + (editLength | 1);
        }
        StringBuilder afterEditTitle = afterPreviewHint.append(new String(editCodes, 0, editLength)).append(EditPageGuideTitle).append((char) separator);

        int orientationConst = ~1553292591 & 0x4243914d | ~1111724365 & 0x5c955d2f;
        int orientationMask = ~517399935 & orientationConst | ~orientationConst & 0x1ed6e57f;
        int orientationSecondConst = ~1303326902 & 0xc57d815 | ~207083541 & 0x4daf30b6;
        int orientationSeed = (orientationSecondConst | 0x41f8f274) & (~orientationSecondConst | ~1106834036);
        int orientationMaskKey = KeyPivot.value();
        int orientationSeedKey = KeyPivot.value();
        // KeyedDecoder gets two keys, each KeyPivot.value() XOR its own constant. No separator
        // follows, because Orientation is a number.
        StringBuilder afterOrientation = afterEditTitle.append(KeyedDecoder.decode("",
                (short) ((orientationMaskKey | orientationMask) & (~orientationMaskKey | ~orientationMask)), (short) ((orientationSeedKey | orientationSeed) & (~orientationSeedKey | ~orientationSeed)))).append(Orientation);

        int modeKey = KeySeed.value();
        // modeShift combines KeyOffset.value() with KeySeed.value() XOR a constant.
        short modeShift = (short) (KeyOffset.value() ^ (modeKey | 0x44811ad8) & (~modeKey | ~1149311704));
        int[] modeCodes = new int["".length()];
        StringCursor modeCursor = new StringCursor("");
        int modeLength = 0;
        while (modeCursor.hasNext()) {
            int codePoint = modeCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each value becomes decoded - (shift + position).
            modeCodes[modeLength] = codec.encode(codec.decode(codePoint) - (modeShift + modeLength));
            // The carry loop below adds 1 to modeLength, so the position moves one slot per pass.
            int carry = 1;
            while (carry != 0) {
                int partial = modeLength ^ carry;
                carry = (modeLength & carry) << 1;
                modeLength = partial;
            }
        }
        StringBuilder afterMode = afterOrientation.append(new String(modeCodes, 0, modeLength)).append(Mode);

        int buttonConst = ~-1026733921 & 0x3d3289bb | ~1026722235 & 0xc2cd489f;
        int buttonKey = KeyMask.value();
        // The button label has a single key, KeyMask.value() XOR a constant.
        StringBuilder afterButtonText = afterMode.append(LabelDecoder.decodeMasked("",
                (short) ((buttonKey | buttonConst) & (~buttonKey | ~buttonConst)))).append(NextStepButtonText).append((char) separator);

        int screenSeed = KeyDelta.value() ^ (0x7d32524f | 0x1c25ffc1) & (~2100449871 | ~472252353);
        short screenShift = (short) (KeyPivot.value() ^ screenSeed);
        int[] screenCodes = new int["".length()];
        StringCursor screenCursor = new StringCursor("");
        int screenLength = 0;
        while (screenCursor.hasNext()) {
            int codePoint = screenCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int decoded = codec.decode(codePoint);
            // (s & s) + (s | s) is s + s, so sum starts at twice the shift before the position is
            // added. With shift 4 and position 2, the value is decoded - 10.
            int sum = (screenShift & screenShift) + (screenShift | screenShift);
            int carry = screenLength;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            screenCodes[screenLength] = codec.encode(decoded - sum);
            screenLength++;
        }
        // Both screen hints are appended here, and each is followed by the separator. The second
        // label comes from SimpleDecoder, keyed by KeyMask.value() XOR a constant.
        StringBuilder afterScreenHints = afterButtonText.append(new String(screenCodes, 0, screenLength)).append(ScreenOrientationHint)
                .append((char) separator)
                .append(SimpleDecoder.decode("",
                (short) (KeyMask.value() ^ ((0x1d382e7 | 0x31275e30) & (~30638823 | ~824663600) ^ 0xcf0b2ea5))))
                .append(ScreenOrientation180Hint).append((char) separator);
        int closingKey = KeyBase.value();
        // One closing char ends the text, built as KeyBase.value() XOR a constant. It comes right
        // after the final separator.
        return afterScreenHints.append((char) ((closingKey | 0x791b74ed) & (~closingKey | ~2031842541))).toString();
    }
}
