package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brivanex.R
import com.garneria.tide.ui.dialog.FishPickerDialog.FishPickFragment

/**
 * The fish picker over [host]: a saltwater page and a freshwater page of fish (FishPickFragment
 * 0 and 1) with a tab for each. Confirming hands the picked fish's id and type to [onPicked];
 * while the sea tab is shown but [seaTabAvailable] is false, the confirm button is dimmed.
 */
class Presenter(
    @JvmField val host: FragmentActivity,
    @JvmField val seaTabAvailable: Boolean,
    @JvmField val onPicked: (String, Int) -> Unit,
) : AppCompatDialog(host) {

    val binding: TideTabsBinding =
        BindingInflater.inflate(LayoutInflater.from(host), R.layout.dialog_fish_picker, null, false)

    fun binding(): TideTabsBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(host) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = FishPickFragment(position)

            // The confirm click finds the shown page by its tag "f" + this id.
            override fun getItemId(position: Int) = position + PAGE_ID_BASE

            override fun containsItem(itemId: Long) = itemId - PAGE_ID_BASE in 0 until 2
        }
        binding.tabGroup.setOnCheckedChangeListener(UnitChangeListener(this, 6))
        binding.tabSea.isChecked = true
        binding.close.setOnClickListener { dismiss() }
        val confirm = MultiLambda(this, 5)
        binding.confirm.setOnClickListener { confirm.invoke(it) }
    }

    companion object {
        const val PAGE_ID_BASE = 281396788592640L
    }
}
