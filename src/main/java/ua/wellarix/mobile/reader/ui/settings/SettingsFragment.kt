/*
 * Runs the reader's settings screen, turning user input into presenter calls and presenter
 * commands into view changes and app-wide broadcasts. SettingsPresenter calls the view methods for
 * fonts, brightness, font size and theme. The listeners set in setUpViews and in the two seek-bar
 * setup methods call back into the presenter. Brightness, font size and theme leave this screen
 * only as broadcasts with one Int extra, and a received font-changed broadcast is passed on to the
 * presenter. The presenter is the Hilt-injected instance, handed to Moxy through providesPresenter
 * after it receives the navigation arguments, so those arguments must be present in the fragment's
 * arguments.
 */
package ua.wellarix.mobile.reader.ui.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.mobile.domain.enums.ReaderTheme
import ua.wellarix.mobile.domain.util.SPACE
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.databinding.FragmentSettingsBinding

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings), SettingsView {

    /**
     * Hilt fills this first, then Moxy gets it through providesPresenter, and Moxy's binder writes
     * the same instance back here.
     */
    @Inject @InjectPresenter lateinit var presenter: SettingsPresenter

    /**
     * Moxy calls this when it needs the presenter, and reading presenter throws if Hilt has not
     * injected it yet. The values go in the order min, max, brightness, which is not the order
     * SettingsFragmentArgs declares them.
     */
    @ProvidePresenter
    fun providesPresenter(): SettingsPresenter {
        presenter.setFontSizeValues(args.fontSizeMinValue, args.fontSizeMaxValue, args.brightnessCurrentValue)
        return presenter
    }

    /**
     * Usable only while the fragment's view exists.
     */
    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * Read lazily from the fragment arguments, so the first access throws IllegalArgumentException
     * from SettingsFragmentArgs.fromBundle if any key is missing.
     */
    private val args: SettingsFragmentArgs by navArgs()

    override fun getFragmentId(): Int = R.id.settings

    override fun openFonts() {
        navigate(SettingsFragmentDirections.settingsToFont())
    }

    /**
     * The new value goes out only as an Int extra on a broadcast; nothing here changes the
     * window's brightness itself.
     */
    override fun changeScreenBrightness(value: Int) {
        requireContext().sendBroadcast(
            Intent("ua.wellarix.BrightnessChangedBroadcast")
                .putExtra("ua.wellarix.BrightnessChangedBroadcast.Size", value)
        )
    }

    /**
     * Setting progress in code fires onProgressChanged with fromUser false, so the listener from
     * setUpFontSizeSeekBar does not report this value back to the presenter.
     */
    override fun changeFontSizeProgressValue(progress: Int) {
        binding.sbFontSize.progress = progress
    }

    /**
     * Same broadcast pattern as brightness, with the font size as the extra.
     */
    override fun sendFontSizeChangedBroadcast(fontSize: Int) {
        requireContext().sendBroadcast(
            Intent("ua.wellarix.FontSizeChangedBroadcast")
                .putExtra("ua.wellarix.FontSizeChangedBroadcast.Size", fontSize)
        )
    }

    /**
     * Must be balanced by unregisterBroadcasts; the receiver ignores the intent's extras and only
     * notifies the presenter.
     */
    override fun registerBroadcasts() {
        requireContext().registerReceiver(
            fontChangedBroadcastReceiver,
            IntentFilter("ua.wellarix.FontChangedBroadcast")
        )
    }

    /**
     * runCatching swallows the IllegalArgumentException that unregisterReceiver throws for a
     * receiver that is not registered, and the IllegalStateException from requireContext once the
     * fragment is detached, so a second call or a call without a prior register has no visible
     * effect.
     */
    override fun unregisterBroadcasts() {
        runCatching { requireContext().unregisterReceiver(fontChangedBroadcastReceiver) }
    }

    override fun sendThemeChangedBroadcast(themeType: Int) {
        requireContext().sendBroadcast(
            Intent("ua.wellarix.ReaderTheme")
                .putExtra("ua.wellarix.ReaderTheme.Type", themeType)
        )
    }

    /**
     * The font-size buttons read the seek bar's progress at click time, so if the thumb sits at 12
     * the presenter receives 12.
     */
    override fun setUpViews() {
        binding.fontWrapper.setOnClickListener { presenter.fontClicked() }
        binding.tvTheme.text =
            resources.getString(R.string.theme) + resources.getString(R.string.colon)
        binding.whiteTheme.setOnClickListener { presenter.themeChosen(ReaderTheme.WHITE) }
        binding.yellowTheme.setOnClickListener { presenter.themeChosen(ReaderTheme.YELLOW) }
        binding.blackTheme.setOnClickListener { presenter.themeChosen(ReaderTheme.BLACK) }
        binding.ivLetterSmall.setOnClickListener { presenter.decreaseFontSizeBtnClicked(binding.sbFontSize.progress) }
        binding.ivLetterBig.setOnClickListener { presenter.increaseFontSizeBtnClicked(binding.sbFontSize.progress) }
    }

    /**
     * max is set before progress because SeekBar clamps progress to the range 0 to max; with max
     * 100 and current 150 the bar shows 100. Only drags by the user reach the presenter.
     */
    override fun setUpBrightnessSeekBar(maxValue: Int, currentValue: Int) {
        with(binding) {
            sbBrightness.max = maxValue
            sbBrightness.progress = currentValue
            sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) presenter.brightnessProgressChanged(progress)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            })
        }
    }

    /**
     * Same setup as the brightness bar; the fromUser check filters out programmatic updates from
     * changeFontSizeProgressValue.
     */
    override fun setUpFontSizeSeekBar(maxValue: Int, currentValue: Int) {
        with(binding) {
            sbFontSize.max = maxValue
            sbFontSize.progress = currentValue
            sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) presenter.fontSizeProgressChanged(progress)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            })
        }
    }

    /**
     * The text is the font label, then the colon string, then String.SPACE, then the name.
     */
    override fun setChosenFont(fontName: String) {
        binding.tvFont.text = "${resources.getString(R.string.font)}${resources.getString(R.string.colon)}${String.SPACE}$fontName"
    }

    /**
     * Exactly one circle gets its selected drawable; a type that fromType maps to none of the
     * three leaves all backgrounds unchanged.
     */
    override fun setReaderTheme(themeType: Int) {
        when (ReaderTheme.fromType(themeType)) {
            ReaderTheme.WHITE -> {
                binding.whiteTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_white_theme_circle_selected)
                binding.yellowTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_yellow_theme_circle)
                binding.blackTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_black_theme_circle)
            }
            ReaderTheme.YELLOW -> {
                binding.whiteTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_white_theme_circle)
                binding.yellowTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_yellow_theme_circle_selected)
                binding.blackTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_black_theme_circle)
            }
            ReaderTheme.BLACK -> {
                binding.whiteTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_white_theme_circle)
                binding.yellowTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_yellow_theme_circle)
                binding.blackTheme.background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_black_theme_circle_selected)
            }
            else -> {}
        }
    }

    /**
     * Initialized when the fragment is constructed, so it exists before either broadcast method
     * runs; register and unregister must use this same instance.
     */
    private val fontChangedBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.chosenFontChanged()
        }
    }
}
