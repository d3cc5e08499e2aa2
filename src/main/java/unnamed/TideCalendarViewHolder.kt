package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One day row of the tide calendar, holding its binding. */
class TideCalendarViewHolder(parent: ViewGroup, val binding: TideCalendarItemBinding) :
    RecyclerView.ViewHolder(binding.root)
