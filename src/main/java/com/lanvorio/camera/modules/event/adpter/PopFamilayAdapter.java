/*
 * Shows a pop-up picker of persons with a single choice held in selectPerson, compared by person
 * id. While nothing is chosen, the "00000000" entry is drawn as chosen. setDefaultData and upData
 * pick that entry when it is present, clicks pick any other person, and getSelectPersonName
 * returns a name only for a person other than that entry.
 */
package com.lanvorio.camera.modules.event.adpter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.face.FacesBean;
import com.lanvorio.camera.bean.face.PersonsBean;
import com.lanvorio.camera.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PopFamilayAdapter extends BaseRecyclerAdapter<PersonsBean> implements OnRecyclerItemClickListener {

    private Context mContext;
    /**
     * Starts null; convert and onItemClick call getPerson_id().equals on it, so a chosen person
     * needs a non-null id.
     */
    private PersonsBean selectPerson;

    public PopFamilayAdapter(Context context, List<PersonsBean> dateList, int layoutId) {
        super(context, dateList, layoutId);
        selectPerson = null;
        this.mContext = context;
        this.setOnRecyclerItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonsBean alarmsType) {

        holder.setText(R.id.tv, alarmsType.getPerson_name());
        CircleImageView view = holder.getView(R.id.person_image);
        // The "00000000" entry gets a fixed icon. Other persons show their first face image, and
        // the image is cleared when they have no faces.
        if ("00000000".equals(alarmsType.getPerson_id())) {
            GlideUtil.getInstance().load(mContext, view, R.mipmap.home_set_img_all);
        } else if (alarmsType.getFaces().size() > 0) {
            GlideUtil.getInstance().load(mContext, view, ((FacesBean) alarmsType.getFaces().get(0)).getImage_url());
        } else {
            GlideUtil.getInstance().load(mContext, view, null);
        }
        // With nothing chosen, the "00000000" row gets the highlight colours, matching what
        // setDefaultData would pick.
        if (selectPerson == null) {
            if ("00000000".equals(alarmsType.getPerson_id())) {
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.title_start));
                view.setBorderColor(ContextCompat.getColor(mContext, R.color.title_start));
            } else {
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.login_int));
                view.setBorderColor(ContextCompat.getColor(mContext, R.color.color_white));
            }
        } else {
            // Rows are matched by person id rather than by reference, so the chosen row stays
            // highlighted after a list of equal ids is loaded.
            if (selectPerson.getPerson_id().equals(alarmsType.getPerson_id())) {
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.title_start));
                view.setBorderColor(ContextCompat.getColor(mContext, R.color.title_start));
            } else {
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.login_int));
                view.setBorderColor(ContextCompat.getColor(mContext, R.color.color_white));
            }
        }


    }

    @Override
    public void onItemClick(View view, int index) {
        PersonsBean item = getItem(index);
        // Clicking the person who is already chosen returns without a redraw.
        if (selectPerson != null && selectPerson.getPerson_id().equals(item.getPerson_id())) {
            return;
        }
        selectPerson = item;
        notifyDataSetChanged();
    }

    /**
     * 设置默认值为 全部
     */
    public void setDefaultData() {
        // If the list has no "00000000" entry, selectPerson is left as it was.
        for (PersonsBean itemTmp : getData()) {
            if ("00000000".equals(itemTmp.getPerson_id())) {
                selectPerson = itemTmp;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void upData(List<PersonsBean> persons) {
        // The list is replaced first so that setDefaultData searches the new persons; every reload
        // resets the choice to the "00000000" entry when one exists.
        this.setData(persons);
        setDefaultData();
    }

    public PersonsBean getSelectPerson() {
        return selectPerson;
    }

    /**
     * Returns null both when nothing is chosen and when the "00000000" entry is chosen, so callers
     * cannot tell these two cases apart.
     */
    public String getSelectPersonName() {
        if (selectPerson == null) {
            return null;
        }
        if (!"00000000".equals(selectPerson.getPerson_id())) {
            return selectPerson.getPerson_name();
        }
        return null;
    }

}
