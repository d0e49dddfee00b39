// Stand-in for Baidu Map SDK's RoutePlanSearch (no route service here): plans one route along the straight line between
// the two points the caller gives and returns it at once (the SDK answers through a listener). Every mode gives a
// TransitRouteLine; transit = walk to a stop, a bus ride, walk to the end; driving and walking = one step.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private static final double WALK_SPEED = 1.2;  // 米/秒
    private static final double BUS_SPEED = 5;     // 米/秒，含停站
    private static final double CAR_SPEED = 8.3;   // 米/秒
    private static final int STATION_SPACING = 1000; // 米

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    // 替身不占用资源，没有要释放的
    public void destroy() {
    }

    public List<TransitRouteLine> transitSearch(LatLng from, LatLng to) {
        int distance = distance(from, to);
        // Each walk is a tenth of the straight-line distance, at most 500 m; the SDK uses real
        // stops instead.
        int walk = Math.min(distance / 10, 500);
        int ride = distance - 2 * walk;
        VehicleInfo bus = new VehicleInfo();
        bus.setTitle("公交");
        bus.setPassStationNum(Math.max(1, ride / STATION_SPACING));
        List<TransitRouteLine.TransitStep> steps = new ArrayList<>();
        steps.add(step("步行到上车站", walk, WALK_SPEED, null));
        steps.add(step("乘坐公交，经过" + bus.getPassStationNum() + "站到下车站", ride, BUS_SPEED, bus));
        steps.add(step("步行到达终点", walk, WALK_SPEED, null));
        return line(steps);
    }

    public List<TransitRouteLine> drivingSearch(LatLng from, LatLng to) {
        return line(Collections.singletonList(step("驾车到达终点", distance(from, to), CAR_SPEED, null)));
    }

    public List<TransitRouteLine> walkingSearch(LatLng from, LatLng to) {
        return line(Collections.singletonList(step("步行到达终点", distance(from, to), WALK_SPEED, null)));
    }

    private static List<TransitRouteLine> line(List<TransitRouteLine.TransitStep> steps) {
        TransitRouteLine line = new TransitRouteLine();
        line.setSteps(new ArrayList<>(steps));
        return Collections.singletonList(line);
    }

    private static TransitRouteLine.TransitStep step(String instructions, int distance, double speed, VehicleInfo vehicle) {
        TransitRouteLine.TransitStep step = new TransitRouteLine.TransitStep();
        step.setInstructions(instructions);
        step.setDistance(distance);
        step.setDuration((int) (distance / speed));
        step.setVehicleInfo(vehicle);
        return step;
    }

    // 两点间球面距离（米）
    private static int distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
