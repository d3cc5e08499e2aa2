/*
 * Holds the state an alert dialog is built from: title, message, icon, list adapter and checked
 * item, three buttons with their labels and click messages, and the layout ids the constructor
 * reads once from the dialog style attributes. setButton turns a click listener into a Message
 * from the shared mHandler and stores it beside the button label, chosen by the button constant.
 * resolveCustomContainer decides which of two candidate containers receives the custom content and
 * inflates a ViewStub when one is chosen. The constructor also requests a window feature through
 * the dialog's delegate.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.brivanex.R;

import java.lang.ref.WeakReference;

public final class AlertController {
   public final AlertDialogInterface mDialogInterface;
   public final Window mWindow;
   /**
    * The handler reaches the dialog only through the WeakReference set in the constructor, so
    * click messages it creates refer to the dialog weakly.
    */
   public final ListUpdateHandler mHandler;
   public CharSequence mTitle;
   public CharSequence mMessage;
   public AlertController$RecycleListView mListView;
   public Drawable mIcon;
   public ImageView mIconView;
   public TextView mTitleView;
   public TextView mMessageView;
   public View mCustomTitleView;
   public Button mButtonPositive;
   public CharSequence mButtonPositiveText;
   public Message mButtonPositiveMessage;
   public Button mButtonNegative;
   public CharSequence mButtonNegativeText;
   public Message mButtonNegativeMessage;
   public Button mButtonNeutral;
   public CharSequence mButtonNeutralText;
   public Message mButtonNeutralMessage;
   public NestedScrollView mScrollView;

   public final int mListLayout;

   public final int mAlertDialogLayout;
   public final int mMultiChoiceItemLayout;
   public final int mSingleChoiceItemLayout;
   public ListAdapter mAdapter;
   public final boolean mShowTitle;
   /**
    * A value of -1 means no list item is checked.
    */
   public int mCheckedItem = -1;
   public final ButtonHandler mButtonHandler = new ButtonHandler(this, 1);


   public AlertController(Context context, AlertDialogInterface dialogInterface, Window window) {
      this.mContext = context;
      this.mDialogInterface = dialogInterface;
      this.mWindow = window;
      ListUpdateHandler handler = new ListUpdateHandler();
      handler.target = new WeakReference<>(dialogInterface);
      this.mHandler = handler;
      // The integer arguments of the reads below are indexes into Styleables.alertDialog, resolved
      // through the alertDialogStyle theme attribute, and 0 is the fallback when an attribute is
      // absent.
      TypedArray a = context.obtainStyledAttributes(null, Styleables.alertDialog, R.attr.alertDialogStyle, 0);
      this.mAlertDialogLayout = a.getResourceId(0, 0);
      a.getResourceId(2, 0);
      this.mListLayout = a.getResourceId(4, 0);
      a.getResourceId(5, 0);
      this.mMultiChoiceItemLayout = a.getResourceId(7, 0);
      this.mSingleChoiceItemLayout = a.getResourceId(3, 0);
      this.mShowTitle = a.getBoolean(6, true);
      a.getDimensionPixelSize(1, 0);
      // The TypedArray is recycled only after every attribute read, because it cannot be read once
      // recycled.
      a.recycle();
      dialogInterface.getDelegate().requestWindowFeature(1);
   }

   /**
    * Button constants are -1 for positive, -2 for negative and -3 for neutral. A null listener
    * stores a null message, so that button gets no click message. Any other constant only logs a
    * warning and stores nothing. A second call for the same button replaces both its label and its
    * message.
    */
   public final void setButton(
           int whichButton,
           final CharSequence text,
           final DialogInterface.OnClickListener listener)
   {
      Message message = null;
      if (listener != null) {
         // The message's what field is the button constant and its obj is the listener.
         message = this.mHandler.obtainMessage(whichButton, listener);
      }
      switch (whichButton) {
         case -3:
            this.mButtonNeutralText = text;
            this.mButtonNeutralMessage = message;
            break;
         case -2:
            this.mButtonNegativeText = text;
            this.mButtonNegativeMessage = message;
            break;
         case -1:
            this.mButtonPositiveText = text;
            this.mButtonPositiveMessage = message;
            break;
         default:
            Logger3.warn("Button does not exist");
      }
   }

   /**
    * With no originalContainer, layoutContainer is returned, inflated first if it is a ViewStub.
    * Otherwise layoutContainer is removed from its parent, so only the original stays in the
    * hierarchy, and the original is returned, inflated if it is a stub. When both arguments are
    * null the result is null.
    */
   public static ViewGroup resolveCustomContainer(final View originalContainer, final View layoutContainer) {
      if (originalContainer == null) {
         return (ViewGroup) (layoutContainer instanceof ViewStub ? ((ViewStub) layoutContainer).inflate() : layoutContainer);
      }
      if (layoutContainer != null) {
         final ViewParent parent2 = layoutContainer.getParent();
         if (parent2 instanceof ViewGroup) {
            ((ViewGroup) parent2).removeView(layoutContainer);
         }
      }
      return (ViewGroup) (originalContainer instanceof ViewStub ? ((ViewStub) originalContainer).inflate() : originalContainer);
   }


   /**
    * Set first in the constructor, even though it is declared last.
    */
   public final Context mContext;
}
