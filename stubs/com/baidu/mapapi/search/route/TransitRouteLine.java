// Stand-in for Baidu Map SDK's TransitRouteLine (a public-transport route): plain bean.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteLine {
    private List<TransitStep> steps = new ArrayList<>();

    public List<TransitStep> getAllStep() {
        return steps;
    }

    public void setSteps(List<TransitStep> steps) {
        this.steps = steps;
    }

    public static class TransitStep {
        private VehicleInfo vehicleInfo;
        private int duration;
        private int distance;
        private String instructions;

        // 步行段为 null
        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }

        public void setVehicleInfo(VehicleInfo vehicleInfo) {
            this.vehicleInfo = vehicleInfo;
        }

        // 秒
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        // 米
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }
    }
}
