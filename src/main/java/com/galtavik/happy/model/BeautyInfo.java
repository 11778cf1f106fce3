/*
 * Holds one set of beauty settings as a plain mutable bean: six float levels, a filter material
 * and a name. The constructor sets nothing, so the floats start at 0 and the material and name
 * start as null until their setters run. No setter checks or clamps a range, so any float,
 * including negative values or NaN, is stored and returned exactly as given. toString prints every
 * field, and the material is printed through its own toString.
 */
package com.galtavik.happy.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public class BeautyInfo {
    /**
     * 大眼程度
     */
    private float eye;
    /**
     * 下巴
     */
    private float chin;
    /**
     * 瘦脸（脸型）
     */
    private float cheek;
    /**
     * 红润
     */
    private float rosy;
    /**
     * 美白
     */
    private float white;
    /**
     * 磨皮
     */
    private float dermabrasion;

    /**
     * Kept as a reference to the given object, not a copy, so later changes to that material
     * object show through getFilterMaterial.
     */
    private VCProto.Material filterMaterial;

    private String name;

    public BeautyInfo() {

    }

    public void setEye(float eye) {
        this.eye = eye;
    }

    public void setChin(float chin) {
        this.chin = chin;
    }

    public void setCheek(float cheek) {
        this.cheek = cheek;
    }

    public void setRosy(float rosy) {
        this.rosy = rosy;
    }

    public void setWhite(float white) {
        this.white = white;
    }

    public void setDermabrasion(float dermabrasion) {
        this.dermabrasion = dermabrasion;
    }

    public float getEye() {
        return eye;
    }

    public float getChin() {
        return chin;
    }

    public float getCheek() {
        return cheek;
    }

    public float getRosy() {
        return rosy;
    }

    public float getWhite() {
        return white;
    }

    public float getDermabrasion() {
        return dermabrasion;
    }

    public VCProto.Material getFilterMaterial() {
        return filterMaterial;
    }

    public void setFilterMaterial(VCProto.Material filterMaterial) {
        this.filterMaterial = filterMaterial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BeautyInfo{" +
                "eye=" + eye +
                ", chin=" + chin +
                ", cheek=" + cheek +
                ", rosy=" + rosy +
                ", white=" + white +
                ", dermabrasion=" + dermabrasion +
                ", filterMaterial=" + filterMaterial +
                ", name='" + name + '\'' +
                '}';
    }
}
