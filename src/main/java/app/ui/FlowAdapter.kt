/*
 * Shows business flows in a RecyclerView as rows of up to three cards, and logs an analytics event
 * before passing card and button taps on to a listener. Callers store the list with setFlows and a
 * FlowCardListener with setListener. getItemCount turns the flow count into a row count. Each
 * FlowRowViewHolder receives this adapter along with its binding, and onBindViewHolder hands it
 * only the row position. bindFlow fills one card and installs two click handlers; each handler
 * builds a Bundle of event entries, logs it through Utils.logEvent, and only then calls the
 * listener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Item counts and positions here refer to rows, not flows: positions handed to holders are row
 * indices, not indices into flows.
 */
class FlowAdapter : RecyclerView.Adapter<FlowRowViewHolder>() {
    /**
     * Backing list, replaced whole by setFlows and read through getFlows; it starts empty, so no
     * rows exist until a list is set.
     */
    private var flows: List<BusinessFlow> = listOf()
    /**
     * Optional receiver of taps; while it is null, taps are still logged but nothing else happens.
     */
    private var listener: FlowCardListener? = null

    companion object {
        /**
         * Cards per row, used for the row count in getItemCount; bindFlow also uses it as the
         * number of description lines, and its when blocks only handle indices 0 to 2, so a larger
         * value would add iterations that set nothing.
         */
        private const val ITEMS_PER_ROW = 3
    }

    fun getFlows(): List<BusinessFlow> {
        return flows
    }
    /**
     * Only the reference is stored and no change notification is sent, so visible rows change only
     * after the caller triggers a refresh.
     */
    fun setFlows(flows: List<BusinessFlow>) {
        this.flows = flows
    }

    fun setListener(listener: FlowCardListener?) {
        this.listener = listener
    }

    fun getListener(): FlowCardListener? {
        return listener
    }

    /**
     * Inflates with the parent for layout params but without attaching, since RecyclerView
     * attaches row views itself; the holder gets this adapter as well as the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlowRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FlowRowBinding.inflate(inflater, parent, false)
        return FlowRowViewHolder(this, binding)
    }

    /**
     * Ceiling division of the flow count by ITEMS_PER_ROW: 6 flows give 6 / 3 = 2 rows, 7 flows
     * give 7 / 3 + 1 = 3 rows, and an empty list gives 0 rows.
     */
    override fun getItemCount(): Int {
        return if (flows.size % ITEMS_PER_ROW == 0) {
            flows.size / ITEMS_PER_ROW
        } else {
            flows.size / ITEMS_PER_ROW + 1
        }
    }

    /**
     * position is a row index in 0 until getItemCount(), not a flow index.
     */
    override fun onBindViewHolder(holder: FlowRowViewHolder, position: Int) {
        holder.bindItem(position)
    }

    /**
     * Fills one card from flow; index is only used as an entry in both logged events. The
     * visibility, image, title, description lines and date are all set on every call, so values
     * from a previously bound flow are overwritten.
     */
    internal fun bindFlow(item: FlowItemBinding, flow: BusinessFlow, index: Int) {
        // Set visible on every bind, whatever state a reused view was left in.
        item.root.visibility = View.VISIBLE
        // Tapping the card body rebuilds the Bundle on each tap, so flow fields and user data are
        // read at tap time, not at bind time; the tap ends with onFlowDetailsClick.
        item.root.setOnClickListener {
            // 記錄點擊事件後通知 listener
            val bundle = Bundle()
            bundle.putString(
                run {
                    // 還原加密字串
                    val seed = ((KeyMask.value() xor 0xB6E14F76.toInt()) xor KeyStep.value()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    // Each character read from the source is lowered by seed + n, where n is its
                    // position, and re-encoded through the codec picked for that character.
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        codes[n] = codec.encode(codec.decode(c) - (seed + n))
                        n++
                    }
                    // codes is sized to the source length, and only the n codes actually written
                    // become the string.
                    String(codes, 0, n)
                },
                KeyCipher.unmask("", ((KeyOffset.value() xor 0x41BCBD72) xor KeyBase.value()).toShort())
            )
            bundle.putString(
                KeyCipher.unshift("", ((KeyPad.value() xor 0x9EE86D4A.toInt()) xor KeyMask.value()).toShort()),
                run {
                    val seed = ((KeyBase.value() xor 0x86E4B9BD.toInt()) xor KeySalt.value()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds seed xor n instead of subtracting a sum: with seed 8, position 1
                        // adds 9 but position 8 adds 0.
                        codes[n] = codec.encode((seed xor n) + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                }
            )
            bundle.putString(
                NameCipher.decode(
                    "",
                    (KeyPad.value() xor 0xFFFFCC2B.toInt()).toShort(),
                    (KeyPad.value() xor 0xFFFFADDC.toInt()).toShort()
                ),
                run {
                    val seed = (KeyOffset.value() xor 0xFFFFD8E6.toInt()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Subtracts three times the seed plus the position: with seed 2, the
                        // character at n = 1 drops by 7.
                        codes[n] = codec.encode(codec.decode(c) - (seed + seed + seed + n))
                        n++
                    }
                    String(codes, 0, n)
                }
            )
            // Logs the caller-supplied index as an Int entry.
            bundle.putInt(NameCipher.unshift("", (KeyMix.value() xor 0x69EA).toShort()), index)
            val id = flow.id()
            bundle.putString(KeyCipher.decode("", (KeyBase.value() xor 0x51F5).toShort()), id)
            val category = flow.category()
            bundle.putString(
                run {
                    val seed = (KeyMix.value() xor 0x7EDD).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds 3 * seed + n, the opposite direction of the earlier three-seed key.
                        codes[n] = codec.encode(seed + seed + seed + n + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                },
                category
            )
            val link = flow.link()
            bundle.putString(
                run {
                    val lead = (KeyPad.value() xor 0xFFFFA97F.toInt()).toShort().toInt()
                    val step = (KeyPad.value() xor 0xFFFFB5F7.toInt()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // The shift grows with position as (n * step) xor lead: with step 3 and
                        // lead 1, n = 2 gives 6 xor 1 = 7.
                        codes[n] = codec.encode(codec.decode(c) - ((n * step) xor lead))
                        n++
                    }
                    String(codes, 0, n)
                },
                link
            )
            val type = flow.type()
            bundle.putString(NameCipher.unwrap("", (KeyMask.value() xor 0xFFFFC8E8.toInt()).toShort()), type)
            // Takes the third entry of the account info; indexing throws if fewer than three
            // entries come back.
            val account = User.getAccountInfo()[2]
            bundle.putString(
                run {
                    val seed = (KeyBase.value() xor 0x3E0C).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds n xor seed to each code.
                        codes[n] = codec.encode((n xor seed) + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                },
                account
            )
            val memberId = User.getBarcode()
            bundle.putString(NameCipher.unshift("", (KeyShift.value() xor 0xFFFF96F0.toInt()).toShort()), memberId)
            val eventName = TextCipher.decode(
                "",
                (KeySalt.value() xor 0xFFFFD4B1.toInt()).toShort(),
                (KeySalt.value() xor 0xFFFFC340.toInt()).toShort()
            )
            // Logging happens before the listener call, so the event is recorded even when no
            // listener is set.
            Utils.logEvent(eventName, bundle)
            // With a null listener the tap ends after logging.
            listener?.onFlowDetailsClick(flow)
        }

        // 設置圖片
        Glide.with(item.root.context)
            .load(flow.imgUrl())
            .placeholder(R.drawable.placeholder_image)
            .into(item.image)
        // Clips drawing to the view's outline, so the loaded image stays inside the shape of its
        // background.
        item.image.clipToOutline = true

        // 設置標題
        item.title.text = flow.name()

        // 設置 description
        val lines = flow.description()
            ?.split(KeyCipher.decode("\n", (KeyMask.value() xor 0xFFFF9453.toInt()).toShort()))
            ?: emptyList()
        // Up to three description pieces fill line1 to line3. A missing piece hides its slot with
        // INVISIBLE, which keeps its layout space. A null description gives an empty list and
        // hides all three, and pieces past the third are not shown. For example, two pieces show
        // line1 and line2 and hide line3.
        for (i in 0 until ITEMS_PER_ROW) {
            when {
                // Equivalent to i < lines.size.
                i <= lines.size - 1 -> {
                    when (i) {
                        0 -> {
                            item.line1.text = lines[i]
                            item.line1.visibility = View.VISIBLE
                        }
                        1 -> {
                            item.line2.text = lines[i]
                            item.line2.visibility = View.VISIBLE
                        }
                        2 -> {
                            item.line3.text = lines[i]
                            item.line3.visibility = View.VISIBLE
                        }
                    }
                }

                else -> {
                    when (i) {
                        0 -> item.line1.visibility = View.INVISIBLE
                        1 -> item.line2.visibility = View.INVISIBLE
                        2 -> item.line3.visibility = View.INVISIBLE
                    }
                }
            }
        }


        // 設置日期
        val dateFormat = SimpleDateFormat(
            LabelCipher.decode("", (KeyMix.value() xor 0x6276).toShort(), (KeyMix.value() xor 0x711E).toShort()),
            Locale.getDefault()
        )
        // Text that cannot be parsed yields a null date instead of an exception.
        val date: Date? = try {
            dateFormat.parse(flow.validTo() ?: "")
        } catch (e: ParseException) {
            null
        }
        // Date's getters count years from 1900 and months from 0, hence the offsets: a January
        // date has month 0 and is shown as 1; getDate is already the 1-based day.
        val year = date?.year?.plus(1900)
        val month = date?.month?.plus(1)
        val day = date?.date
        val separator = run {
            val lead = (KeyOffset.value() xor 0xFFFFE2DB.toInt()).toShort().toInt()
            val step = (KeyOffset.value() xor 0xFFFFD9BB.toInt()).toShort().toInt()
            val reader = CodeReader("")
            val codes = IntArray("".length)
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // The separator decode also mixes in ShiftTable, cycling through it by position:
                // with a four-entry table, n = 5 uses values[1].
                val shift = ShiftTable.values[n % ShiftTable.values.size].toInt()
                // shift xor (n * step + lead) is subtracted from each code.
                codes[n] = codec.encode(codec.decode(c) - (shift xor (n * step + lead)))
                n++
            }
            String(codes, 0, n)
        }
        val pattern = run {
            val seed = (KeyStep.value() xor 0xFFFFADA8.toInt()).toShort().toInt()
            val reader = CodeReader("")
            val codes = IntArray("".length)
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                val shift = ShiftTable.values[n % ShiftTable.values.size].toInt()
                // (seed + n) xor shift is subtracted from each code.
                codes[n] = codec.encode(codec.decode(c) - ((seed + n) xor shift))
                n++
            }
            String(codes, 0, n)
        }
        // The year, month and day joined by the separator form the single format argument that
        // String.format places into pattern.
        item.date.text = String.format(pattern, "$year$separator$month$separator$day")

        // 設置按鈕點擊事件
        item.button.setOnClickListener {
            // 記錄點擊事件後通知 listener
            val bundle = Bundle()
            // The button has its own click listener, so taps on it are handled here rather than by
            // the card's handler. It logs a separate event with its own entries and ends with
            // onBusinessFlowClick instead of onFlowDetailsClick.
            bundle.putString(
                NameCipher.unmask(
                    "",
                    ((KeyBase.value() xor 0x791B2F80) xor KeyBase.value()).toShort(),
                    (KeyBase.value() xor 0x6887).toShort()
                ),
                NameCipher.unwrap("", ((KeyPad.value() xor 0x9EE809E8.toInt()) xor KeySalt.value()).toShort())
            )
            bundle.putString(
                KeyCipher.unmask("", ((KeyMix.value() xor 0xDF87E986.toInt()) xor KeyPad.value()).toShort()),
                KeyCipher.unshift("", ((KeyMask.value() xor 0x491EDC47) xor KeyBase.value()).toShort())
            )
            bundle.putString(
                run {
                    val seed = ((KeySalt.value() xor 0xBB7E9E7C.toInt()) xor KeyMix.value()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds n xor seed to each code.
                        codes[n] = codec.encode((n xor seed) + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                },
                run {
                    val salt = KeySalt.value()
                    val lead = (KeyShift.value() xor 0xFFFFBCF4.toInt()).toShort().toInt()
                    val step = (KeyShift.value() xor (salt xor 0x44816F1C)).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds (n * step) xor lead to each code, where step also depends on
                        // KeySalt.
                        codes[n] = codec.encode(((n * step) xor lead) + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                }
            )
            // Same caller-supplied index as in the card-tap event.
            bundle.putInt(WordCipher.unshift("", (KeyOffset.value() xor 0xFFFFBBDE.toInt()).toShort()), index)
            val id = flow.id()
            bundle.putString(
                WordCipher.decode(
                    "",
                    (KeyStep.value() xor 0xFFFFF5A4.toInt()).toShort(),
                    (KeyStep.value() xor 0xFFFF8A2F.toInt()).toShort()
                ),
                id
            )
            val category = flow.category()
            bundle.putString(
                run {
                    val seed = (KeyMask.value() xor 0xFFFFA6B9.toInt()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds seed + n to each code.
                        codes[n] = codec.encode(seed + n + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                },
                category
            )
            bundle.putString(
                run {
                    val seed = (KeyPad.value() xor 0xFFFF9109.toInt()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds 3 * seed + n to each code.
                        codes[n] = codec.encode(seed + seed + seed + n + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                },
                LabelCipher.unmask(
                    "",
                    (KeyStep.value() xor 0xFFFFAC4F.toInt()).toShort(),
                    (KeyStep.value() xor 0xFFFFA5D5.toInt()).toShort()
                )
            )
            val link = flow.link()
            bundle.putString(
                LabelCipher.unshift(
                    "",
                    (KeyOffset.value() xor 0xFFFFC084.toInt()).toShort(),
                    (KeyOffset.value() xor 0xFFFFB81F.toInt()).toShort()
                ),
                link
            )
            val type = flow.type()
            bundle.putString(
                run {
                    val seed = (KeyStep.value() xor 0xFFFFF0F6.toInt()).toShort().toInt()
                    val reader = CodeReader("")
                    val codes = IntArray("".length)
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adds 2 * seed + n to each code.
                        codes[n] = codec.encode(seed + seed + n + codec.decode(c))
                        n++
                    }
                    String(codes, 0, n)
                },
                type
            )
            // Read again at tap time, with the same third-entry lookup as the card handler.
            val account = User.getAccountInfo()[2]
            bundle.putString(
                NameCipher.decode(
                    "",
                    (KeySalt.value() xor 0xFFFF9373.toInt()).toShort(),
                    (KeySalt.value() xor 0xFFFFB54E.toInt()).toShort()
                ),
                account
            )
            val memberId = User.getBarcode()
            bundle.putString(
                TextCipher.decode("", (KeyMix.value() xor 0x4D3A).toShort(), (KeyMix.value() xor 0x18AD).toShort()),
                memberId
            )
            val eventName = WordCipher.decode(
                "",
                (KeyPad.value() xor 0xFFFFECDF.toInt()).toShort(),
                (KeyPad.value() xor 0xFFFF85E7.toInt()).toShort()
            )
            // Logged before onBusinessFlowClick, in the same order as the card handler.
            Utils.logEvent(eventName, bundle)
            listener?.onBusinessFlowClick(flow)
        }
    }
}
