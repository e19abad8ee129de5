/*
 * Renders each linkage scene as a card in a RecyclerView. convert sets the scene name, shows the
 * switch icon only for scenes whose state is 1, and picks the card background from the scene's
 * image code. It then calls setPic to fill four icon slots from the scene's conditions and
 * actions. The switch icon is drawn from linkState at the holder's adapter position. Clicking the
 * icon flips that entry and reports the position to the registered listener. linkState is keyed by
 * adapter position, so its entries follow positions rather than scene data.
 */
package com.lanvorio.camera.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.iotlink.scenes.ActionsBean;
import com.lanvorio.camera.activity.iotlink.scenes.ConditionsBean;
import com.lanvorio.camera.activity.iotlink.scenes.LinkScenesListBean;

import java.util.List;

/**
 * 联动列表adapter
 */
public class LinkAgeAdapter extends BaseRecyclerAdapter<LinkScenesListBean.ScenesBean> {

    /**
     * Receives the position of a card whose switch was clicked; while it is null, a click only
     * flips the icon and linkState.
     */
    private OnItemClickLinstener mLinstener;
    /**
     * The switch state of each card, by position (0 on, 1 off); a card's switch click flips its own
     * value.
     */
    public final SparseIntArray linkState = new SparseIntArray();

    /**
     * Declared without an access modifier, so only classes in this package can implement or name
     * it.
     */
    interface OnItemClickLinstener {
        void setStichAction(int position);
    }

    /**
     * Hands data and layout to the base adapter and assigns mContext, which convert reads to
     * resolve the card colours.
     */
    public LinkAgeAdapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnItemClickswithLinstener(OnItemClickLinstener linstener) {
        mLinstener = linstener;
    }

    @Override
    protected void convert(BaseViewHolder holder, LinkScenesListBean.ScenesBean s) {
        List<ConditionsBean> conditions = s.getConditions();
        List<ActionsBean> actions = s.getActions();
        String linkName = s.getName();
        String image = s.getImage();
        holder.setText(R.id.link_name, linkName);
        // Any state other than 1 hides the switch, but the click listener below is still attached
        // to the hidden view.
        if (s.getState() == 1) {
            holder.setVisible(R.id.link_swith, true);
        } else {
            holder.setVisible(R.id.link_swith, false);
        }
        CardView cardView = (CardView) holder.getViewById(R.id.linkage_root);
        // The image field holds a colour code: six known codes map to linkage_bac_1 through
        // linkage_bac_6, and any other value falls back to linkage_bac_1. Null also falls back,
        // because the literal is the receiver of equals.
        if ("82aaae".equals(image)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_1));
        } else if ("3779a4".equals(image)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_2));
        } else if ("7e7291".equals(image)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_3));
        } else if ("ebcfc6".equals(image)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_4));
        } else if ("feb8a6".equals(image)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_5));
        } else if ("e5919b".equals(image)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_6));
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_1));
        }
        setPic(holder, conditions, actions);

        // ivLinkSwitch and llSwitch are the same link_swith view, looked up twice.
        ImageView ivLinkSwitch = (ImageView) holder.getViewById(R.id.link_swith);
        View llSwitch = holder.getViewById(R.id.link_swith);
        // A position with no entry in linkState reads as 0, so every card starts with the on icon
        // until its switch is clicked.
        ivLinkSwitch.setImageResource(linkState.get(holder.getAbsoluteAdapterPosition()) == 0 ? R.mipmap.enjoy_card_switch_on : R.mipmap.enjoy_card_switch_off);
        // Each bind sets a new listener, replacing the one from the view's previous binding. The
        // listener reads the position when clicked rather than capturing it at bind time.
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click flips the card's state: 0 becomes 1 with the off icon, and 1 becomes 0
                // with the on icon; the listener then gets the card's position.
                int position = holder.getAbsoluteAdapterPosition();
                if (linkState.get(position) == 0) {
                    linkState.put(position, 1);
                    ivLinkSwitch.setImageResource(R.mipmap.enjoy_card_switch_off);

                } else {
                    linkState.put(position, 0);
                    ivLinkSwitch.setImageResource(R.mipmap.enjoy_card_switch_on);

                }
                // The listener runs after linkState is updated, so linkState.get(position) already
                // holds the new value when it is called.
                if (mLinstener != null) mLinstener.setStichAction(position);
            }
        });
    }

    /**
     * Fills the slots if_1, if_2, if_control and if_control_end from left to right. When there is
     * at least one condition, conditions take the leftmost slots and, for one to three conditions,
     * the link icon follows in the next slot. Actions fill the remaining slots only when there are
     * one or two conditions. Without conditions, each action of type 11 fills its own slot.
     * Condition types 0 and 1 show the time icon and type 3 the twentysix icon. Any other type
     * leaves the slot's image unchanged.
     */
    private void setPic(BaseViewHolder holder, List<ConditionsBean> conditions, List<ActionsBean> actions) {
        if (conditions != null && conditions.size() > 0) {
            // Only the first four conditions are drawn, one per slot, and no link icon is shown;
            // the loop body does not use i.
            if (conditions.size() >= 4) {
                for (int i = 0; i < conditions.size(); i++) {
                    holder.setVisible(R.id.if_1, true);
                    holder.setVisible(R.id.if_2, true);
                    holder.setVisible(R.id.if_control, true);
                    holder.setVisible(R.id.if_control_end, true);

                    ConditionsBean conditionsBean = conditions.get(0);

                    // Example: condition types [0, 3, 1, 2] give time, twentysix and time icons,
                    // and leave the if_control_end image unchanged.
                    if (conditionsBean.getType() == 1 || conditionsBean.getType() == 0) {
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean.getType() == 3) {
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }

                    ConditionsBean conditionsBean1 = conditions.get(1);
                    if (conditionsBean1.getType() == 1 || conditionsBean1.getType() == 0) {
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_time);

                    } else if (conditionsBean1.getType() == 3) {
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ConditionsBean con3 = conditions.get(2);
                    if (con3.getType() == 1 || con3.getType() == 0) {
                        holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_time);
                    } else if (con3.getType() == 3) {
                        holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ConditionsBean con4 = conditions.get(3);
                    if (con4.getType() == 1 || con4.getType() == 0) {
                        holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_time);
                    } else if (con4.getType() == 3) {
                        holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                    }

                }
            } else if (conditions.size() == 3) {
                // Three conditions take the first three slots, and the link icon goes in the
                // fourth.
                holder.setVisible(R.id.if_1, true);
                holder.setVisible(R.id.if_2, true);
                holder.setVisible(R.id.if_control, true);
                holder.setVisible(R.id.if_control_end, true);
                holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_linke);
                ConditionsBean conditionsBean = conditions.get(0);
                if (conditionsBean.getType() == 1 || conditionsBean.getType() == 0) {
                    holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                } else if (conditionsBean.getType() == 3) {
                    holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                }
                ConditionsBean conditionsBean1 = conditions.get(1);
                if (conditionsBean1.getType() == 1 || conditionsBean1.getType() == 0) {
                    holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_time);

                } else if (conditionsBean1.getType() == 3) {
                    holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                }
                ConditionsBean con3 = conditions.get(2);
                if (con3.getType() == 1 || con3.getType() == 0) {
                    holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_time);
                } else if (con3.getType() == 3) {
                    holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                }
            } else if (conditions.size() == 2) {
                // Two conditions take if_1 and if_2, and the link icon sits in if_control.
                // if_control_end stays hidden unless the first action has type 11.
                holder.setVisible(R.id.if_1, true);
                holder.setVisible(R.id.if_2, true);
                holder.setVisible(R.id.if_control, true);
                holder.setVisible(R.id.if_control_end, false);
                holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_linke);
                ConditionsBean conditionsBean = conditions.get(0);
                if (conditionsBean.getType() == 1 || conditionsBean.getType() == 0) {
                    holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                } else if (conditionsBean.getType() == 3) {
                    holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                }
                ConditionsBean conditionsBean1 = conditions.get(1);
                if (conditionsBean1.getType() == 1 || conditionsBean1.getType() == 0) {
                    holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_time);
                } else if (conditionsBean1.getType() == 3) {
                    holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                }
                // Only the first action is checked here; for example, actions of types [2, 11]
                // leave if_control_end hidden.
                if (actions != null && actions.size() > 0) {
                    ActionsBean actionsBean1 = actions.get(0);
                    if (actionsBean1.getType() == 11) {
                        int actionDevType = actionsBean1.getDevice_type();
                        holder.setVisible(R.id.if_control_end, true);
                        holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                    }

                }
            } else {
                // Exactly one condition: it takes if_1 and the link icon goes in if_2, leaving
                // if_control and if_control_end for actions.
                holder.setVisible(R.id.if_1, true);
                holder.setVisible(R.id.if_2, true);
                holder.setVisible(R.id.if_control, false);
                holder.setVisible(R.id.if_control_end, false);
                holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_linke);
                ConditionsBean conditionsBean = conditions.get(0);
                if (conditionsBean.getType() == 0 || conditionsBean.getType() == 1) {
                    holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                } else if (conditionsBean.getType() == 3) {
                    holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                }
                // Action counts other than 1, 2 or 3 draw nothing here; for example, four actions
                // leave if_control and if_control_end hidden.
                if (actions != null && actions.size() > 0) {
                    // With three actions, the third fills if_control and the second fills
                    // if_control_end; the first is not drawn.
                    if (actions.size() == 3) {
                        ActionsBean endactionsBean = actions.get(2);
                        if (endactionsBean.getType() == 11) {
                            holder.setVisible(R.id.if_control, true);
                            holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);

                        }
                        ActionsBean endactionsBe =  actions.get(1);
                        if (endactionsBe.getType() == 11) {
                            holder.setVisible(R.id.if_control_end, true);
                            holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                        }
                    } else if (actions.size() == 2) {
                        // With two actions, the first goes to if_control and the second to
                        // if_control_end, each only if its type is 11.
                        ActionsBean aendactionsBean = actions.get(0);
                        if (aendactionsBean.getType() == 11) {
                            holder.setVisible(R.id.if_control, true);
                            holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        ActionsBean aendactionsBe =  actions.get(1);
                        if (aendactionsBe.getType() == 11) {
                            holder.setVisible(R.id.if_control_end, true);
                            holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                        }
                    } else if (actions.size() == 1) {
                        // A single action of type 11 fills if_control only, and if_control_end
                        // stays hidden.
                        ActionsBean aendactionsBean = actions.get(0);
                        if (aendactionsBean.getType() == 11) {
                            int actionDevType = aendactionsBean.getDevice_type();
                            holder.setVisible(R.id.if_control, true);
                            holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                        }
                    }


                }
            }
        } else {
            // No conditions: actions alone fill the slots from the left, and a slot is made
            // visible only when its action has type 11.
            if (actions != null && actions.size() != 0) {
                // Only the first four actions are drawn. A slot whose action is not type 11 is not
                // touched, so it keeps the visibility and image from the view's previous binding.
                if (actions.size() >= 4) {
                    ActionsBean actionsBean1 = actions.get(0);
                    if (actionsBean1.getType() == 11) {
                        holder.setVisible(R.id.if_1, true);
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean2 = actions.get(1);
                    if (actionsBean2.getType() == 11) {
                        int actionBType = actionsBean2.getDevice_type();
                        holder.setVisible(R.id.if_2, true);
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean3 = actions.get(2);
                    if (actionsBean3.getType() == 11) {
                        holder.setVisible(R.id.if_control, true);
                        holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean4 = actions.get(3);
                    if (actionsBean4.getType() == 11) {
                        holder.setVisible(R.id.if_control_end, true);
                        holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                    }
                } else if (actions.size() == 3) {
                    ActionsBean actionsBean1 = actions.get(0);
                    if (actionsBean1.getType() == 11) {
                        holder.setVisible(R.id.if_1, true);
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean2 = actions.get(1);
                    if (actionsBean2.getType() == 11) {
                        holder.setVisible(R.id.if_2, true);
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean3 = actions.get(2);
                    if (actionsBean3.getType() == 11) {
                        holder.setVisible(R.id.if_control, true);
                        holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    // Three actions never use the fourth slot, so it is hidden outright.
                    holder.setVisible(R.id.if_control_end, false);

                } else if (actions.size() == 2) {
                    ActionsBean actionsBean1 = actions.get(0);
                    if (actionsBean1.getType() == 11) {
                        holder.setVisible(R.id.if_1, true);
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);

                    }
                    ActionsBean actionsBean2 = actions.get(1);
                    if (actionsBean2.getType() == 11) {
                        holder.setVisible(R.id.if_2, true);
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    holder.setVisible(R.id.if_control, false);
                    holder.setVisible(R.id.if_control_end, false);

                } else {
                    // Exactly one action remains here, since an empty or null list was excluded
                    // above.
                    ActionsBean actionsBean1 = actions.get(0);
                    if (actionsBean1.getType() == 11) {
                        holder.setVisible(R.id.if_1, true);
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    holder.setVisible(R.id.if_2, false);
                    holder.setVisible(R.id.if_control, false);
                    holder.setVisible(R.id.if_control_end, false);
                }
            } else {
                // No conditions and no actions: all four icon slots are hidden.
                holder.setVisible(R.id.if_1, false);
                holder.setVisible(R.id.if_2, false);
                holder.setVisible(R.id.if_control, false);
                holder.setVisible(R.id.if_control_end, false);

            }
        }
    }
}
