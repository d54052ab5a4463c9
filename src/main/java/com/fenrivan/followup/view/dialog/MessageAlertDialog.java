package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.DialogMessageAlertBinding;

/**
 * The long-press menu of a message: delete it, or mark it read (when unread) or unread (when
 * read). Either choice closes the menu.
 */
public class MessageAlertDialog extends Dialog {

    private final boolean isUnread;
    private final ItemClickListener listener;

    public MessageAlertDialog(@NonNull Context context, boolean isUnread, ItemClickListener listener) {
        super(context, R.style.team_dialog);
        this.isUnread = isUnread;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMessageAlertBinding binding = DialogMessageAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvChangeStatus.setText(isUnread ? R.string.message_mark_read : R.string.message_mark_unread);
        binding.llDeleteMessage.setOnClickListener(v -> {
            dismiss();
            listener.onItemOneClick();
        });
        binding.llChangeStatus.setOnClickListener(v -> {
            dismiss();
            // An unread message is changed to read, a read one to unread.
            listener.onItemTwoClick(isUnread);
        });
    }

    public interface ItemClickListener {
        /** Delete. */
        void onItemOneClick();

        /** Change the read state; isChangeToRead says which way. */
        void onItemTwoClick(boolean isChangeToRead);
    }
}
