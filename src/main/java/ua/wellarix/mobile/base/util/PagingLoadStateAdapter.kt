/*
 * Acts as a Paging load-state adapter whose single row shows a progress indicator only while the
 * load state is Loading. LoadStateAdapter creates and binds LoaderViewHolder rows, each inflated
 * from RvItemLoadingBinding. bindLoader is rerun for each new state.
 */
package ua.wellarix.mobile.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.wellarix.mobile.base.databinding.RvItemLoadingBinding

class PagingLoadStateAdapter : LoadStateAdapter<PagingLoadStateAdapter.LoaderViewHolder>() {

    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
        holder.bindLoader(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderViewHolder {
        return LoaderViewHolder(
            RvItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class LoaderViewHolder(private val binding: RvItemLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindLoader(loadState: LoadState) {
            // Error and NotLoading both hide the indicator with GONE rather than INVISIBLE, so it
            // takes no space.
            binding.progressAction.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
